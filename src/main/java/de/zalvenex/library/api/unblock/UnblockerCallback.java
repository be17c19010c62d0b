/*
 * Reports the outcome of an unblock as one of several separate events: success, termination with a
 * reason, a failed card check with a reason, a card that was not blocked, or a wrong PUK.
 */
package de.zalvenex.library.api.unblock;

import de.zalvenex.library.api.SharedCardStatusCallback;

import org.jetbrains.annotations.NotNull;

public interface UnblockerCallback extends SharedCardStatusCallback {
    void onSuccess();

    void onProcessTerminated(@NotNull UnblockerTerminationReason reason);

    void onEidCardCheckFailed(@NotNull UnblockerCheckFailedReason reason);

    void onEidCardNotBlocked();

    void onPukWrong();
}
