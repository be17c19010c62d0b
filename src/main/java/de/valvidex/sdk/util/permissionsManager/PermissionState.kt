package de.valvidex.sdk.util.permissionsManager

/**
 * How far the user has refused the permissions the identification needs.
 */
enum class PermissionState {
    UNKNOWN,
    GRANTED,
    DENIED_CAN_ASK_AGAIN,
    DENIED_PERMANENTLY,
}
