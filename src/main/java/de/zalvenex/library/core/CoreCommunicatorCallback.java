/*
 * Lists the events the core communication layer reports: card found, lost or permanently lost,
 * scan readiness, progress, timeouts, several card and protocol errors, a refresh address, and
 * certificate data. Every event is its own method, so an implementer must handle each one.
 */
package de.zalvenex.library.core;

import de.zalvenex.library.network.model.RefreshAddress;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoreCommunicatorCallback {

    void onConnectionTimeout();

    /**
     * The error code is nullable, so a refresh address can arrive without any error attached.
     */
    void onRefreshAddressDetermined(@NotNull RefreshAddress refreshAddress, @Nullable Integer errorCode);

    void onEidCardLost();

    void onProgressChanged(int percent);

    void onCardBlockedError();

    void onReadyToScan();

    void onCorePaosError();

    void onEidCardFound();

    void onElNotSupportedError();

    void onEidCardPermanentlyLostError();

    void onWrongCard();

    void onCardDeactivated();

    /**
     * Delivers a map from String keys to String values together with an array of base64-encoded
     * strings that form the DV certificate chain.
     */
    void onChatAndCertAvailable(@NotNull HashMap<String, String> namesAndChatEffective,
                                @NotNull String[] base64EncodedDVCertChain);

    /**
     * Supplies a static onReadyToScan with an empty body, so implementers can delegate to it when
     * they need no reaction to that event.
     */
    final class DefaultImpls {
        public static void onReadyToScan(@NotNull CoreCommunicatorCallback coreCommunicatorCallback) {
        }
    }
}
