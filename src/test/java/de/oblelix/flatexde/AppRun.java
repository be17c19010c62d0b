package de.oblelix.flatexde;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Runs the app as the system would: an activity and the activities it starts, in turn. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the activity for the intent, lets its posted work run, and returns it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(2));
        return activity;
    }

    /** Follows the activity to the next one it started, started in its turn. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, next);
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the view as a finger does: a touch at its centre, dispatched to the window, reaches whatever
     * lies on top there. The view must be shown, not 0 px and with its centre on the screen.
     */
    public static void touch(Activity activity, View view) {
        assertTrue(view + " is shown", view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " lies on the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(Duration.ofSeconds(1));
    }

    /** Each shown control and text of the screen has a size and, unless a list or scroll view holds it, lies on the screen. */
    public static void assertUsable(Activity activity) {
        View window = activity.getWindow().getDecorView();
        assertUsable(window, window, false);
    }

    private static void assertUsable(View view, View window, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(view + " lies on the screen", scrolled || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean scrolls = scrolled || view instanceof RecyclerView || view instanceof AbsListView || view.canScrollVertically(1) || view.canScrollVertically(-1);
            for (int i = 0; i < group.getChildCount(); i++) {
                assertUsable(group.getChildAt(i), window, scrolls);
            }
        }
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
