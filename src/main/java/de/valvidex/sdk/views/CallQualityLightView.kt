/*
 * Draws a single circle, light gray until setLightColor changes its paint, centred in the area
 * inside the padding.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * One light of the call-quality check: a filled circle in the colour of its result.
 */
class CallQualityLightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    fun setLightColor(@ColorInt color: Int) {
        // invalidate() schedules onDraw, so the new colour shows on the next frame.
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the smaller padded side. Example: a 100×60 view with 10 padding on
        // each side gives min(80, 40)/2 = 20, centred at (50, 30).
        val radius = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        canvas.drawCircle(
            paddingLeft + (width - paddingLeft - paddingRight) / 2f,
            paddingTop + (height - paddingTop - paddingBottom) / 2f,
            radius,
            paint
        )
    }
}
