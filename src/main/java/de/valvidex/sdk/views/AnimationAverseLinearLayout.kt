package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.widget.LinearLayout

/**
 * A LinearLayout that takes no view animation: it shows its new state at once.
 */
class AnimationAverseLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    override fun startAnimation(animation: Animation?) {
        clearAnimation()
    }
}
