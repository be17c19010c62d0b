/*
 * Callbacks for advancing a wait page, reporting errors, and dismissal.
 */
package de.valvidex.sdk;

import de.valvidex.sdk.util.ErrorInfo;

public interface WaitScreenHost {

  void onPageSelected(final int index);

  void showError(final CharSequence message, final ErrorInfo errorInfo);

  void onWaitDismissed();
}
