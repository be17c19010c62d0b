package de.valvidex.sdk;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.valvidex.sdk.Activities.BaseActivity;
import de.valvidex.sdk.util.KeyboardUtil;

@SuppressLint("Registered")
public class KeyboardHidingActivity extends BaseActivity
{
    /**
     * Walks the whole view tree and attaches a touch listener to every view except EditText, so
     * touching anywhere outside a text field hides the soft keyboard.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyboardUtil.hideKeyboard(KeyboardHidingActivity.this);
                    // Clickable views handle their own touch events, so they decide whether a
                    // click happens. ACTION_UP is only consumed on views that are not clickable,
                    // and it calls performClick so accessibility still sees a click.
                    if (event.getAction() == MotionEvent.ACTION_UP && !v.isClickable()) {
                        v.performClick();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
