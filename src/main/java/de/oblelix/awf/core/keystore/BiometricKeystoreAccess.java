/*
 * Implements KeystoreAccess with an AES keystore key that needs a user authentication for every
 * use, unlocking each encrypt or decrypt through a BiometricPrompt shown by BiometricHandler.
 * Storing and reading are asynchronous: createCipher initializes a cipher and BiometricHandler
 * authenticates it. Only then does the BiometricCallback pass the cipher to CoreConfig to write or
 * read the credentials and report to the KeystoreAccessCallback. generateKey takes its alias from
 * CoreConfig.createAndSaveKeyAlias, while every lookup here uses CoreConfig.getAlias, so the two
 * must agree for the key to be found.
 */
package de.oblelix.awf.core.keystore;

import android.app.Activity;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.helpers.LoginBuilder;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class BiometricKeystoreAccess implements KeystoreAccess {

    public static final String TAG = BiometricKeystoreAccess.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * In encrypt and decrypt mode the alias comes from getAlias;
     * any other mode leaves it null.
     */
    public final Cipher createCipher(Context context, int mode) throws Exception {
        byte[] iv;
        Cipher cipher = null;
        SecureRandom random = new SecureRandom();
        // A new random 16-byte IV is drawn on each call, but only non-encrypt modes pass it to
        // init.
        iv = new byte[16];
        random.nextBytes(iv);
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        KeyStore keyStore;
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String alias = null;
        CoreConfig coreConfig = new CoreConfig();
        if (Cipher.ENCRYPT_MODE == mode) {
            alias = coreConfig.getAlias(context);
        } else if (Cipher.DECRYPT_MODE == mode) {
            alias = coreConfig.getAlias(context);
        }
        // getKey returns null when no key exists under the alias, and init then throws, so callers
        // get an exception.
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        if (Cipher.ENCRYPT_MODE == mode) {
            // Without an explicit IV, the keystore generates one for encryption.
            cipher.init(mode, key);
        } else {
            cipher.init(mode, key, new IvParameterSpec(iv));
        }
        return cipher;
    }

    @Override
    public void createLoginString(LoginData data, Activity activity, KeystoreAccessCallback callback) {

        // With supplied data (data.isSet()) or no key, the data go straight to LoginBuilder and no
        // prompt is shown.
        if (!keyPresent(activity) || data.isSet()) {
            String body = LoginBuilder.createRequestBody(activity, data);
            callback.createLoginDataSuccess(body);
        } else {
            try {
                // The cipher is initialized before the prompt; a per-use authentication key only
                // works for operations after the prompt succeeds with this cipher as its
                // CryptoObject.
                Cipher cipher = createCipher(activity, Cipher.DECRYPT_MODE);
                BiometricHandler handler = new BiometricHandler(activity, cipher, new BiometricHandler.BiometricCallback() {
                    @Override
                    public void onBiometricSuccess(Cipher cipher) {
                        Properties properties;
                        CoreConfig config = new CoreConfig();
                        try {
                            properties = config.readLoginData(activity, cipher);
                        } catch (Exception e) {
                            // A read failure calls createLoginDataFailed with the message and then
                            // createLoginDataFailedDuringDecryption, so the callback receives
                            // both.
                            e.getMessage();
                            callback.createLoginDataFailed(e.getMessage());
                            callback.createLoginDataFailedDuringDecryption();
                            return;
                        }
                        // values stored with mode "0" are Base64-encoded
                        String tempPin = properties.getProperty("pin");
                        String pinMode = properties.getProperty("pinmode");
                        String pin;
                        // For example, pinmode "0" with pin "MTIzNA==" yields "1234"; a missing or
                        // other mode keeps the stored text.
                        if (pinMode != null && pinMode.equals("0")) {
                            pin = new String(Base64.decode(tempPin.getBytes(StandardCharsets.UTF_8), 0), StandardCharsets.UTF_8);
                        } else {
                            pin = tempPin;
                        }
                        String tempCustomer = properties.getProperty("customer");
                        String customerMode = properties.getProperty("customermode");
                        String customer;
                        if (customerMode != null && customerMode.equals("0")) {
                            customer = new String(Base64.decode(tempCustomer.getBytes(StandardCharsets.UTF_8), 0), StandardCharsets.UTF_8);
                        } else {
                            customer = tempCustomer;
                        }
                        // Decrypted credentials are always passed on with DEVICEPASS as the login
                        // mode.
                        LoginData loginData = new LoginData(customer, pin.toCharArray(), CoreActivity.LoginMode.DEVICEPASS);
                        // Empties the decrypted properties once customer and pin are copied out.
                        properties.clear();
                        String body = LoginBuilder.createRequestBody(activity, loginData);
                        callback.createLoginDataSuccess(body);
                    }

                    @Override
                    public void onBiometricFailed(String success) {
                        // Biometric failures reach the caller as createLoginDataFailed with
                        // BiometricHandler's message.
                        callback.createLoginDataFailed(success);
                    }

                    @Override
                    public void onBiometricUserCanceled() {
                        // The tag "LOGIN" tells the callback which flow the user abandoned; the
                        // store path uses "KEY_GENERATION".
                        callback.userCanceledAuth("LOGIN");
                    }
                });
                // Returns at once; the outcome arrives later through the callback above on the
                // main thread, or not at all when the fingerprint permission is missing.
                handler.startAuthentication(new BiometricPrompt.CryptoObject(cipher));
            } catch (Exception e) {
                // Errors while preparing the cipher, such as a missing key or a keystore failure,
                // are reported as decryption failures before any prompt.
                callback.createLoginDataFailedDuringDecryption();
            }
        }
    }

    @Override
    public void deleteKey(Context context) {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(new CoreConfig().getAlias(context));
        } catch (Exception e) {
            // Exceptions are caught and ignored, so the method returns normally whether or not a
            // key was removed.
            e.getMessage();
        }
    }

    @Override
    public void deleteLoginData(Context context) {
        new CoreConfig().deleteCredentials(context);
    }

    @Override
    public void generateKey(Context context) throws KeyGenerationException {
        try {
            CoreConfig coreConfig = new CoreConfig();
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            KeyGenerator kg;
            kg = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            String alias = coreConfig.createAndSaveKeyAlias(context);

            // Requiring authentication with no validity duration makes every use of the key need
            // its own authentication, which is why each cipher goes through BiometricHandler.
            kg.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build(), new SecureRandom(new byte[] {0,1,2,3,4,5,6,7,8,9,10}));
            kg.generateKey();
        } catch (Exception e) {
            e.getMessage();
            // Every exception, checked or not, becomes KeyGenerationException with code 0.
            throw new KeyGenerationException(e.getMessage(), 0);
        }
    }

    @Override
    public boolean keyPresent(Context context) {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Any keystore error counts as no key, so createLoginString then skips decryption.
            return keyStore.containsAlias(new CoreConfig().getAlias(context));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loginDataPresent(Context context) {
        // Decided by CoreConfig alone, without checking that the key exists.
        return CoreConfig.loginDataPresent(context);
    }

    @Override
    public void storeCustomerAndPassword(String customer, char[] password, Activity activity, KeystoreAccessCallback callback) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Looking the entry up first reports a missing key through storeAccessDataFailed
            // instead of an exception from createCipher.
            KeyStore.SecretKeyEntry sk = (KeyStore.SecretKeyEntry) keyStore.getEntry(new CoreConfig().getAlias(activity), null);
            if (sk == null) {
                callback.storeAccessDataFailed("KeyAccess Failed");
            } else {
                // In encrypt mode createCipher takes its alias from getAlias, as does
                // the existence check above.
                Cipher cipher = createCipher(activity, Cipher.ENCRYPT_MODE);
                BiometricHandler handler = new BiometricHandler(activity, cipher, new BiometricHandler.BiometricCallback() {
                    @Override
                    public void onBiometricSuccess(@NonNull Cipher cipher) {
                        // Runs only after the prompt succeeded, with the unlocked cipher; customer
                        // and password come from the enclosing call.
                        new CoreConfig().store(cipher, customer, password, activity);
                        callback.storeAccessDataSuccess();
                    }

                    @Override
                    public void onBiometricFailed(String success) {
                        callback.storeAccessDataFailed(success);
                    }

                    @Override
                    public void onBiometricUserCanceled() {
                        callback.userCanceledAuth("KEY_GENERATION");
                    }
                });
                handler.startAuthentication(new BiometricPrompt.CryptoObject(cipher));
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception before the prompt, including one from createCipher, is reported
            // through storeAccessDataFailed with its message; nothing is thrown.
            callback.storeAccessDataFailed(e.getMessage());
        }
    }
}
