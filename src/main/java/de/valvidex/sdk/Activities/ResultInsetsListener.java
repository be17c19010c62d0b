/*
 * Passes each window-insets dispatch for a view to the result activity's static applyInsets and
 * returns whatever insets that method hands back.
 */
package de.valvidex.sdk.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ResultInsetsListener
        implements OnApplyWindowInsetsListener {
  public ResultInsetsListener() {}

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return Activities_ResultActivity.applyInsets(view, insets);
  }

  public ResultInsetsListener(int i) {}
}
