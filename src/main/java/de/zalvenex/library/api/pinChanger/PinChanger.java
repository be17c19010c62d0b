/*
 * Declares how a card PIN is changed: changeFiveDigitPin takes the old TPin, the new Pin and an
 * Activity, and reports through a PinChangerCallback. It also inherits the members of CanReceiver
 * and Stoppable.
 */
package de.zalvenex.library.api.pinChanger;

import android.app.Activity;

import de.zalvenex.library.api.CanReceiver;
import de.zalvenex.library.api.Stoppable;
import de.zalvenex.library.api.authentication.Pin;

import org.jetbrains.annotations.NotNull;

public interface PinChanger extends CanReceiver, Stoppable {

    void changeFiveDigitPin(@NotNull TPin oldPin, @NotNull Pin newPin, @NotNull Activity activity, @NotNull PinChangerCallback callback);

    /**
     * Takes a single int digit; what that digit does to the old PIN is left to each
     * implementation.
     */
    void _useForTestingOnlySetSixthDigitOfOldPin(int digit);
}
