package de.zalvenex.library.api.core;

import android.app.Activity;

import de.zalvenex.eid.card.api.CardProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A functional interface to
 * create a {@link CardProvider} instance.
 */
public interface CardProviderFactory {

    /**
     * Create a new {@link CardProvider} instance.
     *
     * @param activity        The activity that should be used to create the card provider.
     * @param onOperationLost The callback handed to the card provider.
     */
    @Nullable
    CardProvider create(@NotNull Activity activity, @NotNull Function0<Unit> onOperationLost);
}
