/*
 * Holds one non-null TAG string constant named for the entry view model.
 */
package de.valvidex.sdk.Activities.entry;

import org.jetbrains.annotations.NotNull;

public final class EntryViewModelConstants {
  @NotNull
  public static final String TAG = "ACMEKYC_EntryViewModel";
}
