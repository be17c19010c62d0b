/*
 * Asks for the notification permission when the platform requires it and, once push is allowed,
 * hands the customer number and stored push token to the Braze SDK and opens a session.
 * checkAndAskForPushPermission either calls activateBraze directly, or stores the customer number
 * in CoreConfig and asks the system for the permission. On the request path activateBraze is not
 * called.
 */
package de.oblelix.awf.core.braze;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braze.Braze;

import de.oblelix.awf.core.ui.helpers.CoreConfig;

public class BrazeHandler {

    public static final String TAG = "BrazeHandler";

    /**
     * Nothing happens when activity is null, and on API 33 and later also when context is null. If
     * the system would show a rationale, meaning the user refused before, no request is made and
     * Braze is not activated.
     */
    public static void checkAndAskForPushPermission(String customerNumber, int requestCode, Context context, Activity activity) {
        if (activity == null) {
            return;
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // releases activate Braze without asking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (context != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    activateBraze(customerNumber, context, activity);
                } else if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    CoreConfig.setCustomerNumber(context, customerNumber);
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            requestCode);
                }
            }
        } else {
            activateBraze(customerNumber, context, activity);
        }
    }

    /**
     * Sets the user to customerNumber, registers the push token read from CoreConfig, then opens a
     * session on the activity; all three calls are skipped when Braze.getInstance returns null.
     */
    public static void activateBraze(String customerNumber, Context context, Activity activity) {
        Braze brazeInstance = Braze.getInstance(context);
        if (brazeInstance != null) {
            brazeInstance.changeUser(customerNumber);
            brazeInstance.setRegisteredPushToken(CoreConfig.getPushToken(context));
            brazeInstance.openSession(activity);
        }
    }

}
