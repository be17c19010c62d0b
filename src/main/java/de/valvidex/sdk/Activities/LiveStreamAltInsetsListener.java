/*
 * Passes each window-insets dispatch for a view to the live-stream activity's static
 * applyAltInsets and returns whatever insets it gives back, so that method decides what is
 * consumed.
 */
package de.valvidex.sdk.Activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class LiveStreamAltInsetsListener
        implements OnApplyWindowInsetsListener {
  public LiveStreamAltInsetsListener() {}

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return Activities_VideoLiveStreamActivity_Super.applyAltInsets(view, insets);
  }

  public LiveStreamAltInsetsListener(int i) {}
}
