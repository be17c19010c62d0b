/*
 * Picks the KeystoreAccess implementation that matches the configured authentication mode, and
 * wipes stored keys and login data across implementations. It also reports whether the device has
 * a secure lock screen and a usable fingerprint setup. Creation asks CoreConfig about fingerprint
 * first and device password second. If neither mode is set, it returns an implementation that
 * stores nothing.
 */
package de.oblelix.awf.core.keystore;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.content.ContextCompat;

import de.oblelix.awf.core.ui.helpers.CoreConfig;

public class KeyStoreAccessFactory {

    public static KeystoreAccess createKeyStoreAccess(Context context) {
        CoreConfig coreConfig = new CoreConfig();
        // Fingerprint is tested before device password, so when both report true the biometric
        // implementation is returned.
        if (coreConfig.isFingerprintAuth(context)) {
            return new BiometricKeystoreAccess();
        }

        if (coreConfig.isDevicePassAuth(context)) {
            return new AndroidDevicePassKeystoreAccess();
        }

        return new NoneKeyStoreAccess();
    }

    /**
     * delete all possible keys that may have been produced by any other kind of KeystoreAccess that we have
     * at the present time
     */
    public static void deleteAllKeys(Context context) {
        // Both keystore-backed implementations are cleared whatever mode is configured now, so
        // switching modes leaves no earlier key or login data behind.
        KeystoreAccess keystoreAccess = new BiometricKeystoreAccess();
        keystoreAccess.deleteLoginData(context);
        keystoreAccess.deleteKey(context);

        keystoreAccess = new AndroidDevicePassKeystoreAccess();
        keystoreAccess.deleteLoginData(context);
        keystoreAccess.deleteKey(context);
    }

    public static boolean deviceSecured(Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as not secured.
        if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
            return true;
        }
        return false;
    }

    public static boolean fingerprintSupported(Context context) {
        // Without a secure lock screen, fingerprint support is reported false before the
        // permission, hardware or enrollment checks run.
        if (!deviceSecured(context)) {
            return false;
        }

        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Any one failing condition returns false: permission not granted, no FingerprintManager,
        // no hardware, or no enrolled fingerprint.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED ||
                fingerprintManager == null || !fingerprintManager.isHardwareDetected() ||
                !fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }

        return true;
    }
}
