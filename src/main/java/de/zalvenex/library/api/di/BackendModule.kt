/*
 * Builds the DI module for backend access from the library config and the eID access type. A
 * single BackendCommunicatorImpl serves both BackendCommunicator and RefreshAddressWithErrorCaller
 * lookups.
 */
package de.zalvenex.library.api.di

import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig
import de.zalvenex.library.api.network.BackendCommunicatorImpl
import de.zalvenex.library.api.network.BackendCommunicatorImpl.Companion.EidAccessType
import de.zalvenex.library.api.network.UserAgentInfo
import de.zalvenex.library.network.BackendCommunicator
import de.zalvenex.library.network.RefreshAddressWithErrorCaller
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

const val BACKEND_MODULE_NAME = "backendCommunicator"

fun backendModule(
    aalConfig: ZalvenexAuthenticationLibraryConfig,
    eidAccessType: EidAccessType
) = DI.Module(
    name = BACKEND_MODULE_NAME,
) {
    // Device info is read from the configured activity once, when the module is created, and not
    // on each lookup.
    val deviceInfo = UserAgentInfo.getDeviceInfo(aalConfig.activity)

    bindSingleton<BackendCommunicator> {
        BackendCommunicatorImpl(
            aalConfig.endpoint,
            aalConfig.certHashes,
            eidAccessType,
            deviceInfo
        )
    }
    // The provider resolves to the BackendCommunicator singleton, so both bindings return the same
    // object.
    bindProvider<RefreshAddressWithErrorCaller> { instance<BackendCommunicator>() }
}
