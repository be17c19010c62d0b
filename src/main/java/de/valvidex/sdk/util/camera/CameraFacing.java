package de.valvidex.sdk.util.camera;

/**
 * The camera a capture frame comes from.
 */
public enum CameraFacing {
    FRONT,
    BACK
}
