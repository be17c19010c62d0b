package de.zalvenex.library.network;

import de.zalvenex.library.network.model.RefreshAddress;

import org.jetbrains.annotations.NotNull;

/**
 * Helper to call a {@link RefreshAddress} when an error response is expected.
 */
public interface RefreshAddressWithErrorCaller {
    /**
     * Call the given RefreshAddress, expecting an error.
     */
    void callRefreshAddressWithErrorExpected(@NotNull RefreshAddress refreshAddress) ;
}
