package de.valvidex.android.eid.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import de.valvidex.android.eid.R;
import de.valvidex.android.eid.UI.DialogShowable;
import de.valvidex.android.eid.util.Util_Strings;

/**
 * Shows Dialog if a SocketTimeoutException occurs
 */
public class SocketTimeoutExceptionThrowable extends Throwable implements DialogShowable {

    /**
     * Shows the Dialog in the {@link Context} on its UI thread
     *
     * @param message
     * @param context
     */
    public SocketTimeoutExceptionThrowable(String message, final Context context) {
        super(message);

        ((Activity)context).runOnUiThread(new Runnable() {
            // Constructing this throwable shows a dialog as a side effect. context must be an
            // Activity, or the cast throws ClassCastException. The dialog is built through
            // runOnUiThread, so it works even off the main thread.
            @Override
            public void run() {
                showDialog(context);
            }
        });

    }

    /**
     * Configures the Dialog and shows it
     *
     * @param context Context indicating the Activity in which the Dialog will be created
     */
    @Override
    public void showDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.IDnowAlertDialogStyle));

        // Not cancelable, so only the Ok button closes it.
        alertDialogBuilder.setCancelable(false);

        // The text is looked up by key, with the LOCAL_KEY constant passed as the default.
        alertDialogBuilder.setMessage(Util_Strings.getStringWithDefault(
                context,
                "js.mobile.eid.connection.socket.timed.out",
                Util_Strings.LOCAL_KEY_EID_SOCKET_CONNECTION_TIMED_OUT))

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        Dialog alertDialog = alertDialogBuilder.create();

        // Showing a dialog on a finishing Activity fails, so in that case the dialog is silently
        // dropped.
        if (!((Activity)context).isFinishing()) {
            alertDialog.show();
        }
    }
}
