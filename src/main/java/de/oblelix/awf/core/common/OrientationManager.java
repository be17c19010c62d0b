package de.oblelix.awf.core.common;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's orientation sensor and tells the listener each time the screen orientation
 * it senses changes.
 */
public class OrientationManager extends OrientationEventListener {

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    public enum ScreenOrientation {
        PORTRAIT, REVERSED_PORTRAIT, LANDSCAPE, REVERSED_LANDSCAPE
    }

    public ScreenOrientation screenOrientation;
    public OrientationListener listener;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    /**
     * Degrees are the device's clockwise rotation: 90 means the device's top points to the left,
     * so the screen shows reversed landscape.
     */
    public static ScreenOrientation fromDegrees(int orientation) {
        if (orientation >= 315 || orientation < 45) {
            return ScreenOrientation.PORTRAIT;
        } else if (orientation < 135) {
            return ScreenOrientation.REVERSED_LANDSCAPE;
        } else if (orientation < 225) {
            return ScreenOrientation.REVERSED_PORTRAIT;
        }
        return ScreenOrientation.LANDSCAPE;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        ScreenOrientation newOrientation = fromDegrees(orientation);
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) {
                listener.onOrientationChange(newOrientation);
            }
        }
    }
}
