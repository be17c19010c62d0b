/*
 * Adapts a CCIWelcomeFragment to the TryAgainListener the network error dialog expects, so tapping
 * try again reruns proceed on that same fragment instance.
 */
package de.oblelix.awf.core.ui.cci;

import androidx.fragment.app.DialogFragment;

import de.oblelix.awf.core.dialog.TryAgainListener;

public final class CCIWelcomeTryAgainListener implements TryAgainListener {
    public final CCIWelcomeFragment fragment;

    public CCIWelcomeTryAgainListener(CCIWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTryAgainClick(DialogFragment dialog) {
        fragment.proceed();
    }
}
