package de.oblelix.awf.core.common;

import android.app.Activity;

/**
 * The height of the system status bar.
 */
public class Statusbar {

    public static int getHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
