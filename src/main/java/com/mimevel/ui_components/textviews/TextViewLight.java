/*
 * A text view that swaps its typeface for the light font from the app's assets in every
 * constructor, after the superclass has applied any XML attributes.
 */
package com.mimevel.ui_components.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class TextViewLight extends AppCompatTextView {
    public TextViewLight(@NonNull @NotNull Context context) {
        super(context);
        setTypeface(context);
    }

    public TextViewLight(@NonNull @NotNull Context context,
            @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(context);
    }

    public TextViewLight(@NonNull @NotNull Context context,
            @Nullable @org.jetbrains.annotations.Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setTypeface(context);
    }

    /**
     * Overloads the inherited setTypeface(Typeface) that it calls; each call reads the font file
     * again, and a missing asset makes createFromAsset throw during construction.
     */
    private void setTypeface(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MaisonNeueAPP-Light.otf"));
    }
}
