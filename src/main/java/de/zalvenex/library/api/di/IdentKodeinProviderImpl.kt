/*
 * Builds the Kodein container for PIN-based eID authentication and publishes it through
 * GlobalKodein. setup combines the basic, backend, application, progress and communicator modules
 * into a base container, then makes the global container one that extends it. extendWithModules
 * wraps whatever global container exists in a new one with added modules, which may override
 * earlier bindings.
 */
package de.zalvenex.library.api.di

import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.api.network.BackendCommunicatorImpl
import de.zalvenex.library.core.CoreCommunicatorCallback
import de.zalvenex.library.core.ProgressCalculator
import de.zalvenex.library.di.KodeinProvider
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

class IdentKodeinProviderImpl : KodeinProvider {

    /**
     * Holds the base container built by setup.
     */
    private lateinit var identBaseDi: DI

    override fun extendWithModules(vararg modules: DI.Module) {
        GlobalKodein.kodein = DI {
            extend(GlobalKodein.kodein)
            // allowOverride lets an added module replace a binding already present in the extended
            // global container.
            modules.forEach { importOnce(it, allowOverride = true) }
        }
    }

    override fun setup(
        aalConfig: ZalvenexAuthenticationLibraryConfig,
        coreCommunicatorCallback: CoreCommunicatorCallback,
    ): DI {
        identBaseDi = DI {
            importOnce(basicModule())
            import(backendModule(
                aalConfig, BackendCommunicatorImpl.Companion.EidAccessType.PIN
            ), allowOverride = true)
            import(getApplicationModule(
                aalConfig.activity
            ))

            import(
                DI.Module("eidProgressCalculator") {
                    // A provider binding builds a new calculator on each retrieval; the map ties
                    // each reached authentication state to a progress value, such as TA_COMPLETED
                    // to 46.
                    bindProvider<ProgressCalculator<AuthenticationCallback.State>> {
                        ProgressCalculator(
                            instance<EidCoreCommunicator<PersonalIdentificationNumber>>(), mapOf(
                                AuthenticationCallback.State.PACE_COMPLETED to 31,
                                AuthenticationCallback.State.TA_COMPLETED to 46,
                                AuthenticationCallback.State.CA_COMPLETED to 55,
                                AuthenticationCallback.State.TRANSMITTED to 76,
                                AuthenticationCallback.State.PAOS_COMPLETED to 79,
                                AuthenticationCallback.State.REFRESHADDRESS_VALIDATED to 86
                            )
                        )
                    }
                }
            )

            import(
                DI.Module("eidCoreCommunicator") {
                    bindProvider<EidCoreCommunicator<PersonalIdentificationNumber>> {
                        // Each retrieval creates a separate communicator, all sharing the callback
                        // passed to setup.
                        EidCoreCommunicator(coreCommunicatorCallback)
                    }
                }
            )
        }
        // Modules added earlier through extendWithModules are dropped here, since the new
        // container extends only identBaseDi.
        GlobalKodein.kodein = DI {
            extend(identBaseDi)
        }

        return GlobalKodein.kodein
    }
}
