/*
 * Forwards each dialog button click, with the dialog and the clicked button's index, to the
 * agent-language activity's static click handler.
 */
package de.valvidex.sdk.Activities.agentlanguage;

import android.content.DialogInterface;

public final class LanguageDialogClickListener
        implements DialogInterface.OnClickListener {
  public LanguageDialogClickListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ActivityAgentLanguage.onDialogClick(dialog, which);
  }

  public LanguageDialogClickListener(int i) {}
}
