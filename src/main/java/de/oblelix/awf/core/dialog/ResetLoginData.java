package de.oblelix.awf.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.R;

/**
 * Tells that the stored login data cannot be read and asks whether to reset them.
 */
public class ResetLoginData extends DialogFragment {
    public ResetLoginDataListener listener;

    public interface ResetLoginDataListener {
        void onResetLoginData();
        void onResetLoginDataDiscarded();
    }

    public static ResetLoginData newInstance(ResetLoginDataListener listener) {
        ResetLoginData dialog = new ResetLoginData();
        dialog.listener = listener;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ResetLoginDataListener) {
            listener = (ResetLoginDataListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.no_keystore_access_title)
                .setMessage(R.string.no_keystore_access_message)
                .setPositiveButton(R.string.yes, (dialog, id) -> listener.onResetLoginData())
                .setNegativeButton(R.string.no, (dialog, id) -> listener.onResetLoginDataDiscarded())
                .create();
    }
}
