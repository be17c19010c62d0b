package de.valvidex.sdk.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/**
 * Answers the identification screen's leave dialog (DialogClickListener): confirming ends the
 * identification with the cancel result (3), dismissing stays on the screen. A top-level class
 * whose name holds the '$', as DialogClickListener names it.
 */
public final class Activities_VideoLiveStreamActivity_Super$DialogActions {

    private Activities_VideoLiveStreamActivity_Super$DialogActions() {
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Context context = ((Dialog) dialog).getContext();
            while (!(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((Activity) context).setResult(3);
            ((Activity) context).finish();
        }
    }
}
