package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The e-signing layer over the video: while shown it takes the touches, so the video screen
 * beneath gets none.
 */
class ESignatureOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        isClickable = true
    }
}
