/*
 * Callback for the retry buttons of CoreDialog and MaintenanceDowntimeDialog, given the clicked
 * dialog.
 */
package de.oblelix.awf.core.dialog;

import android.content.DialogInterface;

public interface RepeatLoginListener {

    void onRepeatLogin(DialogInterface dialog);
}
