/*
 * Public enums naming why a check, a secret, a start or an upload failed, or which data is
 * required, plus two unchecked exceptions.
 */
package de.zalvenex.library.api

enum class CheckFailedReason { NO_EID_CARD, ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED }

/**
 * Each value names the wrong secret together with what is required next.
 */
enum class SecretWrong { CAN_WRONG_CAN_PIN_REQUIRED, PIN_WRONG_ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED, PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED }

/**
 * One value covers the case where both are needed.
 */
enum class RequiredData { BIRTH_NAME, NATIONALITY, BIRTH_NAME_AND_NATIONALITY }

/**
 * Passed to StartOnlyBackendCallback.onProcessTerminated.
 */
enum class StartOnlyBackendTerminationReason {
    GENERAL_HTTP_ERROR, CERTIFICATE_PINNING_FAILED, NEW_MOBILE_TOKEN_NEEDED, INVALID_MOBILE_TOKEN,
    INVALID_PROCESS_REQUIREMENTS, INCOMPATIBLE_CLIENT_VERSION
}

/**
 * Passed to SessionFinishedAfterUploadAdditionalDataErrorCallback.onProcessTerminated.
 */
enum class UploadAdditionalDataTerminationReason { GENERAL_HTTP_ERROR, CERTIFICATE_PINNING_FAILED }

enum class UploadDocumentsError { GENERAL_HTTP_ERROR, CERTIFICATE_PINNING_FAILED }

enum class UploadTerminationReason { NEW_MOBILE_TOKEN_NEEDED }

/**
 * Both exceptions are RuntimeExceptions, so callers need not declare them.
 */
class WrongAdditionalDataProvidedException(message: String) : RuntimeException(message)

class WrongSecretFormatException(message: String) : RuntimeException(message)
