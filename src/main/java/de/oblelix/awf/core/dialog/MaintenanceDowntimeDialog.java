/*
 * Shows a fixed maintenance-downtime notice offering retry or exit, with title and message taken
 * from string resources and centred text. The listener must implement both RepeatLoginListener and
 * ExitAppListener: retry calls onRepeatLogin and exit calls onAppExit, each after dismiss().
 * newInstance sets the listener and retention, but onAttach then replaces the listener with the
 * host activity, so the activity receives the calls.
 */
package de.oblelix.awf.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.R;

public class MaintenanceDowntimeDialog<T extends RepeatLoginListener & ExitAppListener> extends DialogFragment {

    public T listener;

    /**
     * Returns the raw type, so the result carries no T; the argument is still checked against both
     * bounds at compile time.
     */
    public static <T extends RepeatLoginListener & ExitAppListener> MaintenanceDowntimeDialog newInstance(T listener) {
        MaintenanceDowntimeDialog dialog = new MaintenanceDowntimeDialog();
        dialog.setListener(listener);
        dialog.setRetainInstance(true);
        return dialog;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Unchecked cast: T erases to RepeatLoginListener, so only that interface is checked here,
        // and a host lacking ExitAppListener fails only when onAppExit is called.
        listener = (T) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Keeps the retained dialog from being dismissed as its view is destroyed during a
        // configuration change.
        if ((getDialog() != null) && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Pass null as the parent view because its going in the dialog layout
        View dialogContent = inflater.inflate(R.layout.dialog, null);

        TextView dialogTitle = dialogContent.findViewById(R.id.dialogTitle);
        // The title view is always shown here, unlike CoreDialog, which hides it for a null title.
        dialogTitle.setText(getString(R.string.maintenance_downtime_title));
        dialogTitle.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        TextView dialogText = dialogContent.findViewById(R.id.dialogText);
        dialogText.setText(getString(R.string.maintenance_downtime_message));
        dialogText.setScroller(new Scroller(getActivity()));
        dialogText.setMovementMethod(new ScrollingMovementMethod());
        dialogText.setVerticalScrollBarEnabled(true);
        dialogText.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        dialogContent.setVerticalScrollBarEnabled(true);

        builder.setView(dialogContent);

        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                dismiss();
                listener.onRepeatLogin(dialog);
            }
        });
        builder.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dismiss();
                listener.onAppExit();
            }
        });

        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();
        // Outside touches do not cancel, so leaving the notice goes through a button or back.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
