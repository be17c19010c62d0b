/*
 * Routes each touch event on a view to the overview check activity's static handleAltTouch, whose
 * boolean result reports whether the event was consumed.
 */
package de.valvidex.sdk.Activities;

import android.view.MotionEvent;
import android.view.View;

public final class OverviewAltTouchListener
        implements View.OnTouchListener {
  public OverviewAltTouchListener() {}

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return Activities_VideoOverviewCheckActivity.handleAltTouch(view, event);
  }

  public OverviewAltTouchListener(int i) {}
}
