/*
 * A text view that gives itself the link movement method when built, so taps on its clickable
 * spans reach them; the one-argument constructor passes null attributes.
 */
package de.valvidex.sdk.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text whose links (clickable spans) react to taps.
 */
public class ClickableTextView extends AppCompatTextView {

    public ClickableTextView(Context context) {
        this(context, null);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
