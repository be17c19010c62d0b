/*
 * A gray, semi-transparent layer that dims the whole view except a hole, which is a rounded
 * rectangle for Document and an oval otherwise. The owner chooses the shape with setOverlayType,
 * then passes the hole's bounds to buildFocusPath. onDraw clips that path out of the canvas before
 * filling the rest.
 */
package de.valvidex.sdk.views.cameraCutoutOverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class CameraCutoutFocusView : View {

  private var overlayType: OverlayType = OverlayType.Document
  private var focusPath: Path = Path()
  private val paint = Paint().apply {
    color = Color.parseColor("#777777")
  }

  constructor(context: Context?) : super(context)
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
  constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  init {
    alpha = 0.651f
  }

  /**
   * The shape is chosen from overlayType at call time, so setOverlayType must come first. The path
   * is only stored; the caller invalidates to redraw.
   */
  fun buildFocusPath(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radius: Float
  ) {
    val path = Path()

    if (overlayType == OverlayType.Document) {
      path.addRoundRect(
        left,
        top,
        right,
        bottom,
        radius,
        radius,
        Path.Direction.CW
      )
    } else {
      path.addOval(
        left, top, right, bottom,
        Path.Direction.CW
      )
    }

    focusPath = path
  }

  private fun drawOverlay(canvas: Canvas) {
    // The layout params are forced to MATCH_PARENT on every draw. This expects layoutParams to be
    // non-null, that is, the view has a parent.
    layoutParams = layoutParams.apply {
      width = ViewGroup.LayoutParams.MATCH_PARENT
      height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    // Dim everything except the focus area
    canvas.clipOutPath(focusPath)
    // Before buildFocusPath runs, the path is empty, so nothing is clipped and the whole canvas is
    // dimmed.
    canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawOverlay(canvas)
  }

  fun setOverlayType(type: OverlayType) {
    // Setting the same type again returns without a redraw. A new type triggers a redraw but does
    // not rebuild the stored path.
    if (type == overlayType) return
    overlayType = type
    invalidate()
  }
}
