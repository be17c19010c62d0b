/*
 * Termination reasons for the start and PIN steps, the callback that hands over a DocumentBuilder,
 * an internal holder for the caller's callbacks, and unchecked exceptions for the authentication
 * flow.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.authentication.document.DocumentBuilder

enum class StartTerminationReason {
    GENERAL_HTTP_ERROR, CERTIFICATE_PINNING_FAILED, NEW_MOBILE_TOKEN_NEEDED, INVALID_MOBILE_TOKEN,
    INVALID_PROCESS_REQUIREMENTS, INCOMPATIBLE_CLIENT_VERSION, NFC_NOT_ACTIVE, EID_AUTHENTICATE_ERROR
}

enum class PinTerminationReason {
    CARD_BLOCKED, CARD_DEACTIVATED, CARD_LOST, EXTENDED_LENGTH_UNSUPPORTED, EID_AUTHENTICATE_ERROR,
    EID_SESSION_EXPIRED, GENERAL_HTTP_ERROR, EID_INVALID, CERTIFICATE_PINNING_FAILED, DOCUMENT_NOT_ALLOWED
}

/**
 * Called with a DocumentBuilder when the session takes document images.
 */
interface ImagesRequiredCallback {
    fun onImagesRequired(documentBuilder: DocumentBuilder)
}

/**
 * Both fields stay null until set. Being internal, the class is visible only inside this module.
 */
internal class CustomerCallbacksWrapper {
    var startCallback: StartCallback? = null
    var authenticationCallback: AuthenticationCallback? = null
}

/**
 * These exceptions are RuntimeExceptions, so neither Kotlin nor Java callers have to declare them.
 */
class StartNotSucceededException(message: String) : RuntimeException(message)

class PinAuthenticationNotSucceededException(message: String) : RuntimeException(message)

class DocumentUploadNotYetEnabledException(message: String) : RuntimeException(message)

class UploadDocumentFeatureNotEnabledException(message: String) : RuntimeException(message)
