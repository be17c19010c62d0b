package de.oblelix.awf.core.keystore;

import android.app.Activity;
import android.content.Context;

/**
 * Contract for storing customer and password under a keystore key and reading them back. Results
 * of the two async operations arrive through the callback, not as return values.
 */
public interface KeystoreAccess {
    /**
     * interface to return data from the Keystore and crypto handling
     */
    interface KeystoreAccessCallback {
        /**
         * don't forget to clear the data when it is not needed anymore
         */
        void createLoginDataSuccess(String plainLoginString);

        /**
         * Error message
         */
        void createLoginDataFailed(String errorMsg);

        /**
         * We could not decrypt the login data
         */
        void createLoginDataFailedDuringDecryption();

        /**
         * Outcome callbacks of storeCustomerAndPassword.
         */
        void storeAccessDataSuccess();

        void storeAccessDataFailed(String errorMsg);

        /**
         * Reported separately from the failure callbacks when the user aborts authentication.
         */
        void userCanceledAuth(String errorMsg);
    }

    /**
     * Interface fields are implicitly public static final, so these are constants shared by all
     * implementations.
     */
    String keyGenerationTag = "KEY_GENERATION";
    String loginTag = "LOGIN";

    /**
     * Failure is reported through the checked KeyGenerationException.
     */
    void generateKey(Context context) throws KeyGenerationException;
    void deleteKey(Context context);

    boolean keyPresent(Context context);

    /**
     * delete login data from persistence
     */
    void deleteLoginData(Context context);

    /**
     * check if login data is present in persistence
     */
    boolean loginDataPresent(Context context);

    /**
     * Create the login string.
     * Eventually it calls the callback with it
     */
    void createLoginString(LoginData loginData, final Activity activity, KeystoreAccessCallback callback);

    /**
     * save customer and password encrypted by the keystore
     */
    void storeCustomerAndPassword(String customer, char[] password, final Activity activity,
                                               KeystoreAccessCallback callback);
}
