/*
 * Holds a single private constant log tag string and no methods.
 */
package de.valvidex.android.eid.AusweisApp2SDK.core;

import org.jetbrains.annotations.NotNull;

public final class IdentificationManagerKt {
    @NotNull private static final String LOGTAG = "IDNOW_IdentificationManager";
}
