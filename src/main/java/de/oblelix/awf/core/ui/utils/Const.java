/*
 * Static helpers that activities call for a connectivity check, two-button alert dialogs, runtime
 * permission checks and requests, and showing a DialogFragment on the UI thread, plus shared
 * constants. The ask methods only start a request and return at once. The user's answer arrives
 * later through the activity's permission-result callback under the request code passed here, so a
 * false return means the caller should wait for that callback.
 */
package de.oblelix.awf.core.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Const {
    public static final String TAG = Const.class.getSimpleName();

    public static class SIGN {
        public static final String UNDERSCORE = "_";
        public static final String ZIP_EXTENSION = ".zip";
        public static final String SEPARATOR = File.separator;
    }

    // Request code sent with the camera request. The storage and file requests below use 1
    // instead, so a result callback can tell them apart by this value.
    public static final int CAMERA_REQUEST_CODE = 10;

    // Returns false when no connectivity service is available or no network is active. An active
    // network counts only if it reports itself connected.
    public static boolean isNetworkAvailable(Activity app) {
        ConnectivityManager systemService = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (systemService == null) return false;
        NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @SuppressWarnings("SameParameterValue")
    public static void showAlertDialog(String title, String message, String posBtnName
            , DialogInterface.OnClickListener positiveButtonClick, String negBtnName, DialogInterface.OnClickListener negativeButtonClick, boolean cancelable, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        // When false, neither the back key nor a touch outside dismisses the dialog, so one of the
        // two buttons must be chosen.
        builder.setCancelable(cancelable);
        builder.setMessage(message);

        builder.setPositiveButton(posBtnName, positiveButtonClick);
        builder.setNegativeButton(negBtnName, negativeButtonClick);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static boolean hasWriteStoragePermission(Activity activity) {
        // On Android 13 (API 33) and later the check is skipped and true is returned. For example,
        // SDK 34 yields true, while SDK 30 falls through to the WRITE_EXTERNAL_STORAGE grant
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;
        else
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
    }

    public static boolean askWriteStoragePermission(AppCompatActivity activity) {
        if (!hasWriteStoragePermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            return false;
        }
        return true;
    }

    public static boolean askFilePermissions(FragmentActivity activity) {
        // Storage and camera are requested together whenever either is missing, so an already
        // granted one is asked for again alongside the other.
        if (!hasWriteStoragePermission(activity) ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1
            );

            return false;
        }

        return true;
    }

    public static boolean hasLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showDialog(final DialogFragment dialog, final String tag, final FragmentActivity activity) {
        // Returns early on a null dialog, or on an activity that is both finishing and destroyed.
        if (dialog == null || (activity.isFinishing() && activity.isDestroyed())) {
            return;
        }

        try {
            // showNow commits the fragment transaction synchronously, which has to happen on the
            // main thread, so the call is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.showNow(activity.getSupportFragmentManager(), tag);
                }
            });
        } catch (Exception ex) {
            String message = ex.getMessage();
        }
    }
}
