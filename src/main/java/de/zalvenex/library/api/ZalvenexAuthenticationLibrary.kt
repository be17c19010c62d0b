package de.zalvenex.library.api

import de.zalvenex.library.api.authentication.Authentication
import de.zalvenex.library.api.authentication.AuthenticationImpl
import de.zalvenex.library.api.pinChanger.PinChanger
import de.zalvenex.library.api.pinChanger.PinChangerImpl
import de.zalvenex.library.api.unblock.Unblocker
import de.zalvenex.library.api.unblock.UnblockerImpl

/**
 * Each call returns a new worker instance rather than a shared one.
 */
object ZalvenexAuthenticationLibrary {

    /**
     * As a compile-time constant this is inlined into callers, so they keep the value they were
     * compiled against.
     */
    const val VERSION = "4.24.4"

    /**
     * Run an electronic authentication process.
     *
     * The method returns [Authentication] response interface, which should be used to
     * communicate with the caller.
     *
     * @param zalvenexAuthenticationLibraryConfig configuration data for authentication process
     */
    fun authenticate(
        zalvenexAuthenticationLibraryConfig: ZalvenexAuthenticationLibraryConfig
    ): Authentication = AuthenticationImpl(zalvenexAuthenticationLibraryConfig)

    /**
     * Worker to change an electronic authentication pin.
     */
    fun pinChanger(): PinChanger = PinChangerImpl()

    /**
     * Worker to unblock an electronic authentication pin.
     */
    fun unblocker(): Unblocker = UnblockerImpl()

}
