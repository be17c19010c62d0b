package de.valvidex.sdk.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of the SDK's open screens, so that they can be closed when an identification ends.
 */
public class ActivityUtils {

    // The id of the SDK's notification during a call.
    private static final int NOTIFICATION_ID = 1010101013;

    private static final Set<Activity> screens = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized void opened(Activity screen) {
        screens.add(screen);
    }

    public static synchronized void closed(Activity screen) {
        screens.remove(screen);
    }

    /**
     * Finishes every open screen of the SDK.
     */
    public static void clearActivities(Context context) {
        ArrayList<Activity> open;
        synchronized (ActivityUtils.class) {
            open = new ArrayList<>(screens);
        }
        for (Activity screen : open) {
            if (!screen.isFinishing()) {
                screen.finish();
            }
        }
    }

    /**
     * Removes what an identification leaves behind outside its screens: the call notification.
     */
    public static void cleanUp(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
