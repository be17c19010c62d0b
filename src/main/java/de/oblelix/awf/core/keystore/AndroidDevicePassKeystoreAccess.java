/*
 * Implements KeystoreAccess with an AES key in the Android keystore that can be used for 30
 * seconds after the user last authenticated on the device, so no biometric prompt is shown here.
 * generateKey creates the key under the alias from CoreConfig.getAlias. storeCustomerAndPassword
 * initializes an encrypting cipher with that key and lets CoreConfig.store write the credentials.
 * createLoginString later builds a decrypting cipher, reads the credentials back through
 * CoreConfig.readLoginData and turns them into a request body with LoginBuilder. Each keystore
 * operation loads the keystore afresh, so the object keeps no state between calls.
 */
package de.oblelix.awf.core.keystore;

import android.app.Activity;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.helpers.LoginBuilder;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AndroidDevicePassKeystoreAccess implements KeystoreAccess {

    public static final String TAG = "AndroidDevicePassKeystoreAccess";


    @Override
    public void createLoginString(LoginData data, Activity activity, KeystoreAccessCallback callback) {
        try {
            CoreConfig coreConfig = new CoreConfig();

            // Stored credentials are decrypted only when a key exists and data.isSet() is false;
            // otherwise the given data go to LoginBuilder as they are, with no keystore access.
            if (!keyPresent(activity) || data.isSet()) {
                String body = LoginBuilder.createRequestBody(activity, data);
                callback.createLoginDataSuccess(body);
            } else {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(coreConfig.getAlias(activity), null);
                // getEntry yields null when nothing is stored under the alias, for instance after
                // deleteKey; this is reported as a decryption failure.
                if (secretKeyEntry == null) {
                    callback.createLoginDataFailedDuringDecryption();
                } else {
                    SecretKey secret = secretKeyEntry.getSecretKey();
                    // Block mode and padding must match those allowed in generateKey, or init
                    // throws.
                    final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    byte[] value = new byte[]{0x01, 0x05, 0x7f, 0x7f, (byte) 0x81, 0x0c, 0x38, 0x63, 0x12, 0x03, 0x21, 0x20, 0x52, 0x53, (byte) 0xc8, (byte) 0x9d};
                    IvParameterSpec ivParams = new IvParameterSpec(value);
                    // If the 30-second authentication window has passed, init throws and the outer
                    // catch reports a decryption failure.
                    cipher.init(Cipher.DECRYPT_MODE, secret, ivParams);

                    Properties properties;
                    CoreConfig config = new CoreConfig();
                    try {
                        properties = config.readLoginData(activity, cipher);
                    } catch (Exception e) {
                        // Read errors go to createLoginDataFailed with the exception message,
                        // while keystore and cipher errors go to
                        // createLoginDataFailedDuringDecryption; returning here skips the success
                        // callback.
                        callback.createLoginDataFailed(e.getMessage());
                        return;
                    }
                    // values stored with mode "0" are Base64-encoded
                    String tempPin = properties.getProperty("pin");
                    String pinMode = properties.getProperty("pinmode");
                    String pin;
                    // A missing mode or any value other than "0" keeps the stored text; for
                    // example, pinmode "0" with pin "MTIzNA==" yields "1234".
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
                    // Credentials read from storage are always tagged with DEVICEPASS as the login
                    // mode.
                    LoginData loginData = new LoginData(customer, pin.toCharArray(), CoreActivity.LoginMode.DEVICEPASS);
                    // Empties the decrypted properties once customer and pin have been copied out.
                    properties.clear();
                    String body = LoginBuilder.createRequestBody(activity, loginData);
                    callback.createLoginDataSuccess(body);
                }
            }
        } catch (Exception e) {
            // Every other exception in this method, including ones thrown by the callbacks above,
            // is reported as a decryption failure.
            callback.createLoginDataFailedDuringDecryption();
        }
    }

    @Override
    public void deleteKey(Context context) {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Exceptions are caught and ignored, so the method returns normally whether or not a
            // key was removed.
            keyStore.deleteEntry(new CoreConfig().getAlias(context));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void deleteLoginData(Context context) {
        // Removes only the stored credentials; the keystore key stays until deleteKey is called.
        new CoreConfig().deleteCredentials(context);
    }

    @Override
    public void generateKey(Context context) throws KeyGenerationException {
        try {
            CoreConfig coreConfig = new CoreConfig();
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            KeyGenerator keyGenerator;
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key serves encryption and decryption with CBC and PKCS7 padding only, and each
            // use needs a user authentication within the previous 30 seconds.
            keyGenerator.init(new KeyGenParameterSpec.Builder(coreConfig.getAlias(context),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(30)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (CertificateException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException | KeyStoreException | IOException e) {
            e.getMessage();
            // Only the listed checked exceptions become KeyGenerationException with code 0;
            // runtime exceptions propagate unchanged.
            throw new KeyGenerationException(e.getMessage(), 0);
        }
    }

    @Override
    public boolean keyPresent(Context context) {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Any keystore error counts as no key, which sends createLoginString down its direct
            // path.
            return keyStore.containsAlias(new CoreConfig().getAlias(context));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loginDataPresent(Context context) {
        // Decided by CoreConfig alone; it does not check that a key to decrypt the data exists.
        return CoreConfig.loginDataPresent(context);
    }

    @Override
    public void storeCustomerAndPassword(String customer, char[] password, Activity activity, KeystoreAccessCallback callback) {
        try {
            CoreConfig coreConfig = new CoreConfig();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Looking the entry up first turns a missing key into storeAccessDataFailed rather
            // than an exception.
            KeyStore.SecretKeyEntry sk = (KeyStore.SecretKeyEntry) keyStore.getEntry(coreConfig.getAlias(activity), null);
            if (sk == null) {
                callback.storeAccessDataFailed("KeyAccess failed");
            } else {
                SecretKey secret = sk.getSecretKey();
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // No IV is supplied in encrypt mode, so the provider generates one;
                // CoreConfig.store then uses the initialized cipher.
                cipher.init(Cipher.ENCRYPT_MODE, secret);
                new CoreConfig().store(cipher, customer, password, activity);
                callback.storeAccessDataSuccess();
            }
        } catch (Exception e) {
            // Any failure here, including one from CoreConfig.store or the callback, is thrown as
            // an unchecked exception wrapping the cause instead of being reported through the
            // callback.
            throw new RuntimeException("KeyAccess failed", e);
        }
    }
}
