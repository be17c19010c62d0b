/*
 * Wraps an androidx BiometricPrompt around one cipher. The constructor builds the prompt, and
 * startAuthentication checks the fingerprint permission and device support before showing it. The
 * prompt then calls back into this object, which turns the outcome into a BiometricCallback call.
 * Success hands back the cipher given to the constructor, while cancellation and other errors are
 * reported separately, so callers can tell a user abort from a failure.
 */
package de.oblelix.awf.core.keystore;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import de.oblelix.awf.core.R;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricHandler extends BiometricPrompt.AuthenticationCallback {

    public static final String TAG = BiometricHandler.class.getName();

    public interface BiometricCallback {
        void onBiometricSuccess(Cipher cipher);

        void onBiometricFailed(String message);

        void onBiometricUserCanceled();
    }

    public final FragmentActivity activity;
    public final Cipher cipher;
    public final BiometricCallback callback;

    public BiometricPrompt prompt;
    public BiometricPrompt.PromptInfo promptInfo;

    public BiometricHandler(Activity activity, Cipher cipher, BiometricCallback callback) {
        // The activity must be a FragmentActivity, which BiometricPrompt needs; any other Activity
        // makes this cast throw ClassCastException.
        this.activity = (FragmentActivity) activity;
        this.cipher = cipher;
        this.callback = callback;
        initPrompt();
    }

    public final void authenticateIfAvailable(BiometricPrompt.CryptoObject cryptoObject) {
        BiometricManager biometricManager = BiometricManager.from(activity);
        // The prompt is shown if strong or weak biometrics can authenticate; if neither can,
        // onBiometricFailed fires at once without any prompt.
        if (!(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS)
                &&
                !(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS)
        ) {
            callback.onBiometricFailed("Authentifizierung fehlgeschlagen");
        } else {
            prompt.authenticate(promptInfo, cryptoObject);
        }
    }

    public final void initPrompt() {
        // Prompt results are delivered on the main thread through this executor.
        Executor executor = ContextCompat.getMainExecutor(activity);
        prompt = new BiometricPrompt(activity, executor, this);
        // PromptInfo.Builder.build requires a negative button text when device credentials are not
        // allowed; turning confirmation off lets passive biometrics such as face finish without an
        // extra tap.
        promptInfo = new BiometricPrompt.PromptInfo
                .Builder()
                .setTitle(activity.getApplicationContext().getResources().getString(R.string.title_biometric))
                .setNegativeButtonText(activity.getApplicationContext().getResources().getString(R.string.negative_button_biometric))
                .setConfirmationRequired(false)
                .build();
    }

    public void startAuthentication(BiometricPrompt.CryptoObject cryptoObject) {
        // A result other than 0 (PERMISSION_GRANTED) returns without a prompt and without calling
        // any callback method.
        if (0 != ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT)) {
            return;
        }
        authenticateIfAvailable(cryptoObject);
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        Objects.toString(errString);
        // The negative button and a user dismissal both count as cancellation; every other error
        // code, such as a lockout, becomes the generic failure message.
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode) {
            callback.onBiometricUserCanceled();
        } else if (BiometricPrompt.ERROR_USER_CANCELED == errorCode) {
            callback.onBiometricUserCanceled();
        } else {
            callback.onBiometricFailed("Authentifizierung fehlgeschlagen");
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that is not recognised leaves the prompt open for another try; the outcome
        // arrives later in onAuthenticationSucceeded or onAuthenticationError.
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // The result's own CryptoObject is not read; the cipher held since construction is passed
        // on.
        callback.onBiometricSuccess(cipher);
    }
}
