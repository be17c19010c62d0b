package de.oblelix.flatexde.ui.settings;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.flatexde.R;

/**
 * Asks for confirmation before the contract is changed, which deletes all stored data.
 */
public class ConfirmContractDialog extends DialogFragment {
    public ConfirmContractDialogListener listener;

    public interface ConfirmContractDialogListener {
        void contractConfirm();
    }

    public static ConfirmContractDialog newInstance(ConfirmContractDialogListener listener) {
        ConfirmContractDialog dialog = new ConfirmContractDialog();
        dialog.listener = listener;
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
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_contract_title)
                .setMessage(R.string.confirm_contract_change_text)
                .setPositiveButton(R.string.yes, (dialog, id) -> listener.contractConfirm())
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
