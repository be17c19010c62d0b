/*
 * A Lottie animation view with the two standard constructors, so it can be created in code or
 * inflated from XML.
 */
package de.valvidex.sdk.util;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * An animated icon (Lottie).
 */
public class UI_AnimationView extends LottieAnimationView {

    public UI_AnimationView(Context context) {
        super(context);
    }

    public UI_AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
