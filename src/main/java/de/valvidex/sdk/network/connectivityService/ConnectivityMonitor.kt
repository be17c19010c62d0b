/*
 * Tracks the device's default network through Android's ConnectivityManager callbacks and
 * publishes the result as a ConnectivityState in a StateFlow. start() must run first: it seeds the
 * state from the currently active network and then registers this object as the default-network
 * callback. onAvailable and onLost maintain the set of known networks, and onCapabilitiesChanged
 * sets the transport type and the internet-access flag. Every change goes through updateState,
 * which ignores unchanged states, notifies listeners only when isOnline flips, and then writes the
 * flow.
 */
package de.valvidex.sdk.network.connectivityService

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import androidx.annotation.RequiresPermission
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.network.connectivityService.models.ConnectivityState
import de.valvidex.sdk.network.connectivityService.models.NetworkType
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList

object ConnectivityMonitor : ConnectivityManager.NetworkCallback() {

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    private const val TAG = "IDNOW_ConnectivityService"

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Guards start() so the callback is registered at most once; nothing in this object resets it.
     */
    private var registered = false

    @JvmField
    val state = MutableStateFlow(ConnectivityState())

    val isConnected get() = state.value.isOnline

    val currentState: ConnectivityState get() = state.value

    val mainNetworkTypeName: String get() = state.value.mainNetworkType.value

    private val listeners = CopyOnWriteArrayList<ConnectivityListener>()

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @Synchronized
    fun start(context: Context) {
        // The flag is read and written only inside this synchronized method, so concurrent calls
        // cannot register the callback twice.
        if (registered) return

        connectivityManager = context.applicationContext.getSystemService(ConnectivityManager::class.java)

        // Seeding before registering means the state reflects the current network even before the
        // first callback arrives.
        refreshActiveNetwork()

        connectivityManager.registerDefaultNetworkCallback(this)
        registered = true
    }

    fun addListener(listener: ConnectivityListener) {
        listeners += listener
        // A new listener immediately receives the current online value, so it never has to wait
        // for a change to learn it.
        listener.onConnectivityChanged(state.value.isOnline)
    }

    fun removeListener(listener: ConnectivityListener) {
        listeners -= listener
    }

    private fun refreshActiveNetwork() {
        val network = connectivityManager.activeNetwork
        if (network != null) {
            addNetwork(network)
            updateCapabilities(connectivityManager.getNetworkCapabilities(network))
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        addNetwork(network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        updateCapabilities(networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        removeNetwork(network)
    }

    private fun removeNetwork(network: Network) {
        // The set is copied before removal, so the set held by the current state is left
        // untouched.
        val newNetworks = state.value.networks.toMutableSet().apply {
            remove(network)
        }
        // Only losing the last network clears access and type. For example, if Wi-Fi and cellular
        // are known and cellular is lost, the old hasInternetAccess and mainNetworkType are kept.
        updateState { state ->
            state.copy(
                hasInternetAccess = if (newNetworks.isEmpty()) false else state.hasInternetAccess,
                networks = newNetworks,
                mainNetworkType = if (newNetworks.isEmpty()) NetworkType.Unknown else state.mainNetworkType,
            )
        }
    }

    private fun addNetwork(network: Network) {
        val oldNetworks = state.value.networks
        // Repeated onAvailable calls for the same network produce no new state.
        if (network in oldNetworks) return

        updateState { state -> state.copy(networks = oldNetworks + network) }
    }

    private fun hasInternetCapability(networkCapabilities: NetworkCapabilities?): Boolean {
        // Both INTERNET and VALIDATED are required, so a network that has not passed validation
        // counts as offline. Null capabilities give false.
        return networkCapabilities != null &&
            (
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                )
    }

    private fun updateCapabilities(networkCapabilities: NetworkCapabilities?) {
        val networkType = getNetworkType(networkCapabilities)
        val isInternetAccessible = hasInternetCapability(networkCapabilities)
        updateState { state ->
            state.copy(
                mainNetworkType = networkType,
                hasInternetAccess = isInternetAccessible,
            )
        }
    }

    private fun getNetworkType(networkCapabilities: NetworkCapabilities?): NetworkType {
        if (networkCapabilities == null) return NetworkType.Unknown

        return when {
            // Wi-Fi is checked first, so a network reporting both transports counts as Wi-Fi. Any
            // other transport maps to Unknown.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                NetworkType.WiFi
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                NetworkType.Cellular
            }

            else -> NetworkType.Unknown
        }
    }

    private fun updateState(updater: (ConnectivityState) -> ConnectivityState) {
        val oldState = state.value
        val newState = updater(oldState)
        // Data-class equality means an identical state causes no emission, no listener call and no
        // log.
        if (oldState == newState) return
        // Listeners run before state.value is written, so currentState read inside a listener
        // still returns the old state.
        if (oldState.isOnline != newState.isOnline) {
            listeners.forEach { it.onConnectivityChanged(newState.isOnline) }
        }
        state.value = newState
        if (IDnowSDK.isLoggingEnabled()) {
            Log.d(TAG, newState.toString())
        }
    }
}
