/*
 * Forwards each dialog button click, with the dialog and the clicked button's index, to a static
 * handler in the live-stream activity's dialog actions.
 */
package de.valvidex.sdk.Activities;

import android.content.DialogInterface;

public final class DialogClickListener
        implements DialogInterface.OnClickListener {
  public DialogClickListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activities_VideoLiveStreamActivity_Super$DialogActions.onDialogClick(dialog, which);
  }

  public DialogClickListener(int i) {}
}
