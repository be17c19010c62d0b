/*
 * Registers a Kodein module that supplies a ProgressCalculator for authentication states. It is
 * built from the EidCoreCommunicator bound for password type T and a fixed value per completed
 * protocol state, with values rising in the order the states are listed.
 */
package de.zalvenex.library.api.di

import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback
import de.zalvenex.eid.core.api.passwords.Password
import de.zalvenex.library.api.core.EidCoreCommunicator
import de.zalvenex.library.core.ProgressCalculator
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

internal const val PROGRESS_MODULE_NAME = "eidProgressCalculator"

/**
 * T must be reified so that instance<EidCoreCommunicator<T>>() can resolve by its full generic
 * type, so a communicator bound for the same T has to be in the container.
 */
internal inline fun <reified T : Password> eidProgressCalculatorModule() = DI.Module(PROGRESS_MODULE_NAME) {
    // A provider binding builds a new calculator on every retrieval, so no progress state is
    // shared between callers.
    bindProvider<ProgressCalculator<AuthenticationCallback.State>> {
        val eidOperator = instance<EidCoreCommunicator<T>>()

        ProgressCalculator(
            eidOperator, mapOf(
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
