package de.oblelix.awf.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.R;

/**
 * Asks again whether the login data are to be stored for the automatic login, after the user
 * cancelled the authentication for it.
 */
public class RepeatQuestionStoreCredentials extends DialogFragment {
    public RepeatQuestionListner listener;

    public interface RepeatQuestionListner {
        void onRepeatQuestion();
        void onRepeatQuestionDiscarded();
    }

    public static RepeatQuestionStoreCredentials newInstance(RepeatQuestionListner listener) {
        RepeatQuestionStoreCredentials dialog = new RepeatQuestionStoreCredentials();
        dialog.listener = listener;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RepeatQuestionListner) {
            listener = (RepeatQuestionListner) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.store_login_data_title)
                .setMessage(R.string.repeat_question_after_next_login)
                .setPositiveButton(R.string.save_login_data, (dialog, id) -> listener.onRepeatQuestion())
                .setNegativeButton(R.string.later, (dialog, id) -> listener.onRepeatQuestionDiscarded())
                .create();
    }
}
