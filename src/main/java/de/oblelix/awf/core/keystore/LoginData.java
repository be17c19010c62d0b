/*
 * Carries a customer, password characters and a login mode together into
 * KeystoreAccess.createLoginString. isSet requires a non-empty customer and a non-empty password.
 * clear overwrites the password in place once it is no longer needed.
 */
package de.oblelix.awf.core.keystore;

import de.oblelix.awf.core.ui.web_filiale.CoreActivity;

import java.io.Serializable;
import java.util.Arrays;

public class LoginData implements Serializable {
    public final String customer;
    public final char[] password;
    public final CoreActivity.LoginMode loginMode;

    public LoginData(
            String customer,
            char[] password,
            CoreActivity.LoginMode loginMode) {
        this.customer = customer;
        // The array reference is kept, not copied, so clear() also overwrites the caller's array.
        this.password = password;
        this.loginMode = loginMode;
    }

    public String getCustomer() {
        return customer;
    }

    public char[] getPassword() {
        return password;
    }

    public CoreActivity.LoginMode getLoginMode() {
        return loginMode;
    }

    public boolean isSet() {
        return isValidCustomer(customer) && isValidPassword(password);
    }

    public final boolean isValidCustomer(String customer) {
        return customer != null && !customer.isEmpty();
    }

    public final boolean isValidPassword(char[] password) {
        return password != null && password.length > 0;
    }

    /**
     * clear the data as soon as possible
     */
    public void clear() {
        // Every character becomes '0' but the length stays, so isSet() still returns true after
        // clearing; a null password throws NullPointerException here.
        Arrays.fill(password, '0');
    }
}
