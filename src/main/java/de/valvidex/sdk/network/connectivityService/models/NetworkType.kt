package de.valvidex.sdk.network.connectivityService.models

/**
 * The transport of the main network; value is the name sent as connection type.
 */
enum class NetworkType(val value: String) {
    Unknown("unknown"),
    WiFi("wifi"),
    Cellular("cellular"),
}
