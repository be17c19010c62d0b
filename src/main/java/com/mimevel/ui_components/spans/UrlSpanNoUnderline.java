/*
 * A URLSpan that keeps only the given span's URL and draws its text without an underline.
 */
package com.mimevel.ui_components.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class UrlSpanNoUnderline extends URLSpan {
    public UrlSpanNoUnderline(URLSpan urlSpan) {
        super(urlSpan.getURL());
    }

    @Override 
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Has to come after super, because ClickableSpan's updateDrawState turns underline on.
        textPaint.setUnderlineText(false);
    }
}
