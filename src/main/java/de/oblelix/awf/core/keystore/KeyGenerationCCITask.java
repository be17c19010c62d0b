/*
 * Generates, on an AsyncTask background thread, an AES keystore key usable without user
 * authentication, under an alias newly obtained from CoreConfig.createAndSaveCCIKeyAlias, and
 * reports the outcome on the main thread. The first CCIData given to execute is carried through
 * unchanged in KeyGenerationCCIResult and handed to onKeyGenerationSuccess. The caller thus gets
 * back the email address and SMS code it started with once the key exists. On failure, only the
 * exception message reaches onKeyGenerationFailed.
 */
package de.oblelix.awf.core.keystore;

import android.content.Context;
import android.os.AsyncTask;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import de.oblelix.awf.core.ui.helpers.CoreConfig;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

/**
 * Task that generates required key asynchronously
 */
public class KeyGenerationCCITask extends AsyncTask<KeyGenerationCCITask.CCIData, Void, KeyGenerationCCITask.KeyGenerationCCIResult> {

    public static final String TAG = KeyGenerationCCITask.class.getSimpleName();

    public final Context context;

    public final KeyGenerationCallback callback;

    public KeyGenerationCCITask(Context context, KeyGenerationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface KeyGenerationCallback {
        void onKeyGenerationSuccess(CCIData cciData);
        void onKeyGenerationFailed(String message);
    }

    /**
     * execute must receive at least one CCIData: ccidata[0] is read after the try block, so with
     * none the task throws instead of reporting a failure.
     */
    @Override
    public KeyGenerationCCIResult doInBackground(CCIData... ccidata) {
        try {
            CoreConfig coreConfig = new CoreConfig();
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            KeyGenerator kg;
            kg = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            String alias = coreConfig.createAndSaveCCIKeyAlias(context);

            // Unlike the login keys, this one needs no user authentication, but it still allows
            // only CBC with PKCS7 padding.
            kg.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(false)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build(), new SecureRandom(new byte[] {0,1,2,3,4,5,6,7,8,9,10}));
            kg.generateKey();
        } catch (Exception e) {
            e.getMessage();
            // No CCIData is carried back on failure.
            return new KeyGenerationCCIResult(false, e.getMessage(), null);
        }
        return new KeyGenerationCCIResult(true, "", ccidata[0]);
    }

    @Override
    public void onPostExecute(KeyGenerationCCIResult result) {
        // Runs on the main thread, so the callback may touch the UI.
        if (result.isSuccess()) {
            callback.onKeyGenerationSuccess(result.getCCIData());
        } else {
            callback.onKeyGenerationFailed(result.getMessage());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Being an inner class, each result keeps a reference to the task that created it.
     */
    public class KeyGenerationCCIResult {
        public final boolean success;
        public final String message;
        public final KeyGenerationCCITask.CCIData cciData;

        public KeyGenerationCCIResult(boolean success, String message, CCIData cciData) {
            this.success = success;
            this.message = message;
            this.cciData = cciData;
        }

        public boolean isSuccess() {
            return success;
        }

        public CCIData getCCIData() {
            return cciData;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Holds the email address and SMS code passed through the task; the fields are public and can
     * be reassigned.
     */
    public static class CCIData {

        public String emailAddress;
        public String smsCode;

        public CCIData(String emailAddress, String smsCode) {
            this.emailAddress = emailAddress;
            this.smsCode = smsCode;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getSmsCode() {
            return smsCode;
        }
    }
}
