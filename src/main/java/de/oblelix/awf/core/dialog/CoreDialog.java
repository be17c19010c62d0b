/*
 * Shows a message dialog built from a shared layout, with an optional title and a scrollable body,
 * in one of three button modes: a plain OK, a retry/abort pair that calls a RepeatLoginListener,
 * or a retry/abort pair that calls a TryAgainListener. The static factories fill public fields and
 * set the mode flags, and onCreateDialog reads them later to build the AlertDialog. The values
 * live in plain fields rather than fragment arguments, so the instance is retained in onCreate,
 * and onDestroyView stops the retained dialog from being dismissed when its view is torn down.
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

public class CoreDialog extends DialogFragment {
    /**
     * Checked only after repeatLoginMode in onCreateDialog, so try-again buttons appear only when
     * repeatLoginMode is false.
     */
    public boolean tryAgainMode;
    public TryAgainListener tryAgainListener;
    public String title;
    public String message;
    public boolean repeatLoginMode;
    public RepeatLoginListener repeatLoginListener;

    public static CoreDialog newInstance(String message) {
        CoreDialog dialog = new CoreDialog();
        dialog.message = message;
        return dialog;
    }

    /**
     * A null title is skipped and the field stays null, so onCreateDialog hides the title view.
     */
    public static CoreDialog newInstance(String title, String message) {
        CoreDialog dialog = new CoreDialog();
        dialog.message = message;
        if (title != null) {
            dialog.title = title;
        }
        return dialog;
    }

    /**
     * The listener passed here is replaced in onAttach by the host context, so the host must
     * itself implement RepeatLoginListener or the cast there throws a ClassCastException.
     */
    public static CoreDialog newInstance(String title, String message, RepeatLoginListener listener) {
        CoreDialog dialog = new CoreDialog();
        dialog.message = message;
        dialog.title = title;
        dialog.repeatLoginListener = listener;
        dialog.repeatLoginMode = true;
        return dialog;
    }

    /**
     * Unlike repeat-login mode, this listener is kept as given, because onAttach leaves it alone.
     */
    public static CoreDialog newInstance(String title, String message, TryAgainListener listener) {
        CoreDialog dialog = new CoreDialog();
        dialog.message = message;
        dialog.title = title;
        dialog.tryAgainListener = listener;
        dialog.tryAgainMode = true;
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only in repeat-login mode; in the other modes the host need not implement the interface.
        if (repeatLoginMode) {
            repeatLoginListener = (RepeatLoginListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, the dialog's dismiss message would close the dialog as its
        // view is destroyed, for example on rotation; clearing it keeps the dialog showing across
        // the configuration change.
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
        if (title == null) {
            dialogContent.findViewById(R.id.dialogTitle).setVisibility(View.GONE);
        } else {
            ((TextView) dialogContent.findViewById(R.id.dialogTitle)).setText(title);
        }
        TextView dialogText = dialogContent.findViewById(R.id.dialogText);
        dialogText.setText(message);
        // The scroller and scrolling movement method let a long message scroll inside the text
        // view instead of stretching the dialog.
        dialogText.setScroller(new Scroller(getActivity()));
        dialogText.setMovementMethod(new ScrollingMovementMethod());
        dialogText.setVerticalScrollBarEnabled(true);
        dialogContent.setVerticalScrollBarEnabled(true);

        builder.setView(dialogContent);

        // Add the buttons
        if (repeatLoginMode) {
            builder.setPositiveButton(getString(R.string.repeat), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    repeatLoginListener.onRepeatLogin(dialog);
                    dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.abort), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dismiss();
                }
            });
        } else if(tryAgainMode) {
            builder.setPositiveButton(getString(R.string.repeat), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Passes the fragment itself rather than the DialogInterface, as
                    // TryAgainListener expects; the listener runs before dismiss().
                    tryAgainListener.onTryAgainClick(CoreDialog.this);
                    dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.abort), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dismiss();
                }
            });
        } else {
            // The empty handler is enough, because AlertDialog closes itself after a button click.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            });
        }

        // Create the AlertDialog object and return it
        AlertDialog alertDialog = builder.create();
        // Keyed on the listener rather than the mode flag; with the shown factories only
        // repeat-login dialogs set it, so only they ignore touches outside, while try-again and
        // plain dialogs can still be cancelled that way.
        if (repeatLoginListener != null) {
            alertDialog.setCanceledOnTouchOutside(false);
        }
        return alertDialog;
    }
}
