package de.oblelix.awf.core.ui.utils.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the given view loses focus
 */
@SuppressWarnings("unused")
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final int id;
    public final Context context;

    /**
     * Constructor
     * @param id View id
     * @param context Context
     */
    public FocusChangeListener(int id, Context context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public void onFocusChange(View view, boolean isFocusAble) {
        // The second argument is true when the view gains focus. The keyboard is hidden only when
        // the view with the configured id loses focus.
        if (view.getId() == id && !isFocusAble) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flags value 0 requests no special hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
