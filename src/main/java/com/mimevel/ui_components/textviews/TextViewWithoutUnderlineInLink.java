/*
 * A light-font text view whose Spannable text is built by a shared factory as a
 * SpannableNoUnderline, so each URLSpan set on it becomes a UrlSpanNoUnderline. Each constructor
 * sets the font and then the factory, and noUnderline() converts URL spans already in the current
 * text.
 */
package com.mimevel.ui_components.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mimevel.ui_components.spans.UrlSpanNoUnderline;

public class TextViewWithoutUnderlineInLink extends AppCompatTextView {
    /**
     * Equals this class's own fully qualified name.
     */
    public static final String CLASS_NAME = "com.mimevel.ui_components.textviews.TextViewWithoutUnderlineInLink";

    public static class Factory extends Spannable.Factory {
        /**
         * The factory has no fields, so one instance serves every view.
         */
        public static final Factory INSTANCE = new Factory(0);

        public Factory() {
        }

        public static Factory getInstance() {
            return INSTANCE;
        }

        @Override 
        public Spannable newSpannable(CharSequence charSequence) {
            return new SpannableNoUnderline(charSequence);
        }

        public Factory(int i) {
        }
    }

    /** Replaces every URLSpan set on it with one drawn without underline. */
    public static class SpannableNoUnderline extends SpannableString {
        public SpannableNoUnderline(CharSequence charSequence) {
            super(charSequence);
        }

        @Override 
        public void setSpan(Object obj, int start, int end, int flags) {
            // UrlSpanNoUnderline is itself a URLSpan, so spans of that type are wrapped again as
            // well; each copy keeps only the URL.
            if (obj instanceof URLSpan) {
                UrlSpanNoUnderline urlSpanNoUnderline = new UrlSpanNoUnderline((URLSpan) obj);
                super.setSpan(urlSpanNoUnderline, start, end, flags);
            } else {
                super.setSpan(obj, start, end, flags);
            }
        }
    }

    public TextViewWithoutUnderlineInLink(Context context) {
        super(context);
        setTypeface(context);
        // The factory is installed after super, so text that the superclass constructor stored
        // from XML was built without it; noUnderline() handles that text.
        setSpannableFactory(Factory.getInstance());
    }

    public TextViewWithoutUnderlineInLink(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setTypeface(context);
        setSpannableFactory(Factory.getInstance());
    }

    public TextViewWithoutUnderlineInLink(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(context);
        setSpannableFactory(Factory.getInstance());
    }

    private void setTypeface(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MaisonNeueAPP-Light.otf"));
        setSpannableFactory(Factory.getInstance());
    }

    public void noUnderline() {
        try {
            // Throws ClassCastException when the text is not Spannable; the catch below then
            // leaves the text unchanged.
            Spannable spannable = (Spannable) getText();
            int length = spannable.length();
            for (URLSpan span : spannable.getSpans(0, length, URLSpan.class)) {
                // Keeps the original range and flags; if the text is a SpannableNoUnderline, its
                // setSpan wraps this new span once more.
                spannable.setSpan(new UrlSpanNoUnderline(span), spannable.getSpanStart(span), spannable.getSpanEnd(span), spannable.getSpanFlags(span));
            }
        } catch (Exception e) {
            // The message is read and discarded, so any failure is ignored without notice.
            e.getMessage();
        }
    }
}
