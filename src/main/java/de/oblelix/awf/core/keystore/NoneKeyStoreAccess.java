/*
 * Implements KeystoreAccess with empty methods. Generation, deletion and storage do nothing, and
 * both presence checks return false.
 */
package de.oblelix.awf.core.keystore;

import android.app.Activity;
import android.content.Context;

/**
 * realization of the KeystoreAccess interface that stores nothing, used when no authentication is configured
 */
class NoneKeyStoreAccess implements KeystoreAccess {
    public NoneKeyStoreAccess() {
    }

    /**
     * The argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public NoneKeyStoreAccess(int ignored) {
    }

    @Override
    public void generateKey(Context context) {

    }
    @Override
    public void deleteKey(Context context) {

    }

    @Override
    public boolean keyPresent(Context context) {
        return false;
    }

    @Override
    public void deleteLoginData(Context context) {

    }

    @Override
    public boolean loginDataPresent(Context context) {
        return false;
    }

    /**
     * The callback is never invoked, so a caller waiting for success or failure gets no answer.
     */
    @Override
    public void createLoginString(LoginData loginData, final Activity activity, KeystoreAccessCallback callback) {

    }

    @Override
    public void storeCustomerAndPassword(String customer, char[] password, final Activity activity, KeystoreAccessCallback callback) {

    }

}
