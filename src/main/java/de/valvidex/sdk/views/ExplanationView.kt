package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The panel of explanations on the video screen, one below the other.
 */
class ExplanationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
