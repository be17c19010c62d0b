package de.zalvenex.library.identphoto

/**
 * The session's document lists for the photo step: a session asking for images must allow at least
 * one document it does not forbid, and the card read by NFC must be such a document.
 */
object IdentPhotoConfigValidator {
    fun isSessionConfigValid(allowed: List<String>, forbidden: List<String>): Boolean =
        allowed.any { it !in forbidden }

    fun isEidDocTypeAllowedForIdentPhoto(allowed: List<String>, forbidden: List<String>, eidType: String?): Boolean =
        eidType != null && eidType in allowed && eidType !in forbidden
}
