/*
 * Immutable connectivity snapshot that counts as online only with at least one network and
 * internet access.
 */
package de.valvidex.sdk.network.connectivityService.models

import android.net.Network

data class ConnectivityState(
    val hasInternetAccess: Boolean = false,
    val networks: Set<Network> = emptySet(),
    val mainNetworkType: NetworkType = NetworkType.Unknown,
) {
    val isOnline: Boolean get() = networks.isNotEmpty() && hasInternetAccess
}
