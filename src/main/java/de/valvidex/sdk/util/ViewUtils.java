package de.valvidex.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Helpers for the SDK's views and dialogs.
 */
public class ViewUtils {

    /**
     * Shows the checked or unchecked icon of the check shape.
     */
    public static void setCheckIconState(ImageView checkMark, boolean checked) {
        checkMark.setImageResource(checked ? CheckShape.OVAL.getCheckedIcon() : CheckShape.OVAL.getUncheckedIcon());
    }

    public static void clearPressed(View view) {
        view.setPressed(false);
    }

    /**
     * The SDK's button text style, over whatever background the button has.
     */
    public static void styleButton(Button button) {
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
    }

    /**
     * A message that the user confirms with OK, which runs onConfirm.
     */
    public static void showConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .show();
    }

    /**
     * The failure dialog after a denied permission: it says the identification cannot continue
     * and can only be closed with its one button, labelled closeButton, which runs onClose.
     */
    public static void showErrorDialog(Activity activity, String closeButton, DialogInterface.OnClickListener onClose) {
        new AlertDialog.Builder(activity)
                .setMessage(StringResources.getStringWithDefault(activity, "js.mobile.ident.per.failed", StringResources.identPerFailed))
                .setCancelable(false)
                .setPositiveButton(closeButton, onClose)
                .show();
    }
}
