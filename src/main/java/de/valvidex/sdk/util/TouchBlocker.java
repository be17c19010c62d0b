/*
 * Swallows every touch it receives, so a view carrying this listener cannot be swiped or tapped by
 * the user.
 */
package de.valvidex.sdk.util;

import android.view.MotionEvent;
import android.view.View;

public class TouchBlocker implements View.OnTouchListener {

    private final WaitScreen waitScreen;

    public TouchBlocker(WaitScreen waitScreen) {
        this.waitScreen = waitScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }


}
