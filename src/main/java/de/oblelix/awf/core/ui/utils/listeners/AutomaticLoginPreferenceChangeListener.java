/*
 * Guards an automatic-login preference toggle. Turning it off deletes every keystore key and
 * reinitializes the login mode, and the change is kept. Turning it on is kept only when
 * fingerprint is supported or the device has a secure lock. Otherwise a dialog says automatic
 * login is unavailable and the change is rejected, so the preference keeps its old value. Values
 * that are not Boolean pass through unchanged.
 */
package de.oblelix.awf.core.ui.utils.listeners;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

/**
 * Alert user when automatic login is not available
 */
public class AutomaticLoginPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public static final String TAG = AutomaticLoginPreferenceChangeListener.class.getName();

    /**
     * Current activity
     */
    public final FragmentActivity activity;

    /**
     * Constructor
     * @param activity Current activity
     */
    public AutomaticLoginPreferenceChangeListener(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Check if secure lock is available
     *
     * @return true, if fingerprint or secure lock is available
     */
    public final boolean isSecureLockAvailable() {
        // Either condition is enough, so a device with a screen lock but no fingerprint support
        // still allows automatic login.
        return KeyStoreAccessFactory.fingerprintSupported(activity) || KeyStoreAccessFactory.deviceSecured(activity);
    }

    /**
     * Show a dialog that automatic login is not available
     */
    public final void showAutomaticLoginUnavailableDialog() {
        final CoreDialog alertDialogToShow = CoreDialog.newInstance(activity.getString(R.string.automatic_login_not_available));
        showDialogSafely(alertDialogToShow);
    }

    /**
     * Close automatic login
     */
    public final void disableAutomaticLogin() {
        KeyStoreAccessFactory.deleteAllKeys(activity);
        CoreConfig.initializeLoginMode(activity);
    }

    /**
     * @param dialog Dialog
     */
    public final void showDialogSafely(final DialogFragment dialog) {
        if (dialog == null || (activity.isFinishing() && activity.isDestroyed()))
            return;
        // Fragment tag under which the dialog is added to the activity's fragment manager.
        final String tag = "INFO";
        try {
            dialog.show(activity.getSupportFragmentManager(), tag);
        } catch (Exception ex) {
            String message = ex.getMessage();
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean isBoolean = Boolean.class.isAssignableFrom(newValue.getClass());
        // A Boolean false becomes "false" and then false, so this branch handles switching off. A
        // Boolean true skips ahead to the lock check.
        if (isBoolean && !Boolean.valueOf(newValue.toString())) {
            disableAutomaticLogin();
            return true;
        }

        if (!isBoolean || isSecureLockAvailable())
            return true;

        showAutomaticLoginUnavailableDialog();

        // Returning false tells the preference framework not to store the new value.
        return false;
    }
}
