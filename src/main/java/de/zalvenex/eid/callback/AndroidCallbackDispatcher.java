package de.zalvenex.eid.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts each callback to the main (UI) thread.
 */
public class AndroidCallbackDispatcher implements CallbackDispatcher {

  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void dispatch(final Runnable runnable) {
    handler.post(runnable);
  }
}
