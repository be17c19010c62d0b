/*
 * Listener for building link text. It supplies a clickable span for a link ID, receives the
 * finished spannable text and raw response bodies, and offers start, finish and back hooks.
 */
package de.valvidex.sdk.Activities.callbacks;

import android.text.SpannableString;
import android.text.style.ClickableSpan;

import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Callback used for a spannable text
 */
public interface SpannableCallback {
  ClickableSpan createLinkSpan(String id);

  void onStart();

  void onTextReady(SpannableString text);

  void onFinish();

  void onBack();

  void onBodyReceived(ResponseBody body) throws FileNotFoundException, IOException;
}
