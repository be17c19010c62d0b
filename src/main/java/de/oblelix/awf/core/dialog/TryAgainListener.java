/*
 * Callback CoreDialog invokes on retry in try-again mode, passing the fragment.
 */
package de.oblelix.awf.core.dialog;

import androidx.fragment.app.DialogFragment;

public interface TryAgainListener {

    void onTryAgainClick(DialogFragment dialog);
}
