/*
 * Routes each touch event on a view to the overview check activity's static handleTouch, whose
 * boolean result reports whether the event was consumed.
 */
package de.valvidex.sdk.Activities;

import android.view.MotionEvent;
import android.view.View;

public final class OverviewTouchListener
        implements View.OnTouchListener {
  public OverviewTouchListener() {}

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return Activities_VideoOverviewCheckActivity.handleTouch(view, event);
  }

  public OverviewTouchListener(int i) {}
}
