package de.valvidex.android.eid.AusweisApp2SDK.core;

import org.jetbrains.annotations.Nullable;

/**
 * Callers must handle a null result, because no manager instance is guaranteed.
 */
public interface IdentificationManagerProvider {

    /**
     * Get the IdentificationManager.
     * 
     * @return The IdentificationManager object, or null.
     */
    @Nullable IdentificationManager getIdentificationManager();
}
