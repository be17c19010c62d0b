/*
 * Receives the result of a PIN change through onSuccess or through onProcessTerminated with a
 * TerminationReason, and inherits the shared password-handling and card-status events.
 */
package de.zalvenex.library.api.pinChanger;

import de.zalvenex.library.api.SharedCardStatusCallback;
import de.zalvenex.library.api.SharedPasswordHandlingCallback;

import org.jetbrains.annotations.NotNull;

public interface PinChangerCallback extends SharedPasswordHandlingCallback, SharedCardStatusCallback {

    void onSuccess();

    void onProcessTerminated(@NotNull TerminationReason reason);
}
