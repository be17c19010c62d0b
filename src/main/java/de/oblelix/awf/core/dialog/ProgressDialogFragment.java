package de.oblelix.awf.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.R;

/**
 * Non-cancelable dialog with a progress indicator, a title and a message.
 */
public class ProgressDialogFragment extends DialogFragment {
    public String title;
    public String message;

    public static ProgressDialogFragment newInstance(String title, String message) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = getActivity().getLayoutInflater().inflate(R.layout.progressdialog, null);
        ((TextView) content.findViewById(R.id.text)).setText(message);
        return new AlertDialog.Builder(getActivity()).setTitle(title).setView(content).create();
    }
}
