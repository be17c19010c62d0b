/*
 * Builds a module that binds a provider of EidCoreCommunicator for the password type T, creating a
 * new communicator around the given callback on each retrieval.
 */
package de.zalvenex.library.api.di

import de.zalvenex.eid.core.api.passwords.Password
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.core.CoreCommunicatorCallback
import org.kodein.di.DI
import org.kodein.di.bindProvider

internal inline fun <reified T : Password> getEidCoreCommunicatorModule(coreCommunicatorCallback: CoreCommunicatorCallback) = DI.Module("eidCoreCommunicator") {
    bindProvider {
        EidCoreCommunicator<T>(coreCommunicatorCallback)
    }
}
