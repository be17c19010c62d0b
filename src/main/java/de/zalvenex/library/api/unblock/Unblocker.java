/*
 * Declares how a card is unblocked with a Puk on an Activity; the outcome is reported through an
 * UnblockerCallback.
 */
package de.zalvenex.library.api.unblock;

import android.app.Activity;

import de.zalvenex.library.api.Stoppable;

import org.jetbrains.annotations.NotNull;

public interface Unblocker extends Stoppable {
    void unblock(@NotNull Puk puk, @NotNull Activity activity, @NotNull UnblockerCallback callback);
}
