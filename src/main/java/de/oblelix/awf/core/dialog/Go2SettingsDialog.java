/*
 * Shows a two-button choice dialog with caller-supplied title, message and button labels, and
 * reports the choice through Go2SettingsDialogListener. newInstance stores the values in public
 * fields and marks the instance retained; onAttach then replaces the listener with the host
 * context, and onCreateDialog builds the AlertDialog from the shared layout. Touches outside never
 * cancel it, and the dismiss-message handling in onDestroyView keeps the retained dialog on screen
 * across configuration changes.
 */
package de.oblelix.awf.core.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class Go2SettingsDialog extends DialogFragment {
    public String title;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public Go2SettingsDialogListener listener;

    /**
     * Callbacks for the two buttons; the host activity must implement this, since onAttach casts
     * the context to it.
     */
    public interface Go2SettingsDialogListener {
        void choiceDialogPositiv();
        void choiceDialogNegative();
    }

    public static Go2SettingsDialog newInstance(String title, String message, String positiveButtonText, String negativeButtonText, Go2SettingsDialogListener listener) {
        Go2SettingsDialog dialog = new Go2SettingsDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.positiveButtonText = positiveButtonText;
        dialog.negativeButtonText = negativeButtonText;
        // Retention is set again in onCreate; the fields hold all the dialog's state, so the
        // instance must survive configuration changes.
        dialog.setRetainInstance(true);

        dialog.listener = listener;

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Overwrites the listener given to newInstance; a host context that does not implement the
        // interface makes this cast throw ClassCastException.
        listener = (Go2SettingsDialogListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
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
        // A null title hides the title view instead of leaving an empty line above the message.
        if (title == null) {
            dialogContent.findViewById(R.id.dialogTitle).setVisibility(View.GONE);
        } else {
            ((TextView) dialogContent.findViewById(R.id.dialogTitle)).setText(title);
        }
        TextView dialogText = dialogContent.findViewById(R.id.dialogText);
        dialogText.setText(message);
        dialogText.setScroller(new Scroller(getActivity()));
        dialogText.setMovementMethod(new ScrollingMovementMethod());
        dialogText.setVerticalScrollBarEnabled(true);
        dialogContent.setVerticalScrollBarEnabled(true);

        builder.setView(dialogContent);

        // Add the buttons
        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The null check covers a listener that was never set. No dismiss() is needed,
                // because the AlertDialog closes itself after the click.
                if (listener != null) {
                    listener.choiceDialogPositiv();
                }
            }
        });
        builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (listener != null) {
                    listener.choiceDialogNegative();
                }
            }
        });

        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();
        // Always set, so the user must pick a button or press back.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
