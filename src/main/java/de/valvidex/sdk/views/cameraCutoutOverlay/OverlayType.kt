package de.valvidex.sdk.views.cameraCutoutOverlay

/**
 * What the camera frames: a document (rounded rectangle) or a face (oval). The ordinal is the
 * pictureType attribute's value.
 */
enum class OverlayType {
    Document,
    Selfie,
}
