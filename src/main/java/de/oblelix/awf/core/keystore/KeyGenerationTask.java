/*
 * Replaces the key of a KeystoreAccess on an AsyncTask background thread, deleting the old key
 * before generating a new one. It reports success or the exception message to its callback on the
 * main thread.
 */
package de.oblelix.awf.core.keystore;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Task that generates required keys asynchronously
 */
public class KeyGenerationTask extends AsyncTask<KeystoreAccess, Void, KeyGenerationResult> {

    public static final String TAG = KeyGenerationTask.class.getSimpleName();

    public final Context context;

    public final KeyGenerationCallback callback;

    public KeyGenerationTask(Context context, KeyGenerationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface KeyGenerationCallback {
        void onKeyGenerationSuccess();
        void onKeyGenerationFailed(String message);
    }

    @Override
    public KeyGenerationResult doInBackground(KeystoreAccess... keystores) {
        try {
            // Only the first KeystoreAccess is used, and the old key is deleted even when
            // generation then fails.
            keystores[0].deleteKey(context);
            keystores[0].generateKey(context);
        } catch (Exception e) {
            e.getMessage();
            // Any exception from generateKey, including KeyGenerationException, is turned into a
            // failed result carrying its message.
            return new KeyGenerationResult(false, e.getMessage());
        }
        return new KeyGenerationResult(true, "");
    }

    @Override
    public void onPostExecute(KeyGenerationResult result) {
        if (result.isSuccess()) {
            callback.onKeyGenerationSuccess();
        } else {
            callback.onKeyGenerationFailed(result.getMessage());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
