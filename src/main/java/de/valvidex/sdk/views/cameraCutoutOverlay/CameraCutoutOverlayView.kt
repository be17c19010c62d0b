/*
 * A FrameLayout that inflates the camera overlay layout and reads a picture type and four margin
 * fractions from XML. It positions guidelines from those margins and recomputes the dimming hole
 * of its CameraCutoutFocusView on every layout and size change. The hole is fitted to the cutout
 * image's aspect ratio and centred inside the margin box. init reads the attributes before
 * inflating, so the binding receives the right type. updateFocusArea needs measured sizes and a
 * drawable on the image, which updateCutoutImage provides. The view also hosts an animation that
 * loadAnimation prepares and playAnimation shows until it ends.
 */
package de.valvidex.sdk.views.cameraCutoutOverlay

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.valvidex.sdk.R
import de.valvidex.sdk.databinding.CameraOverlayCutoutBinding
import kotlin.math.min

class CameraCutoutOverlayView : FrameLayout {

  private var overlayType: OverlayType = OverlayType.Document
  /**
   * These are fractions of the root size, since guidelines use 1 minus the bottom and end values.
   * The default 0 means no margin.
   */
  private var marginTopPercent = 0f
  private var marginBottomPercent = 0f
  private var marginStartPercent = 0f
  private var marginEndPercent = 0f

  private lateinit var binding: CameraOverlayCutoutBinding

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    init(attrs)
  }

  /**
   * With null attrs the current values stay as they are. Each getFloat falls back to the current
   * value when its attribute is missing.
   */
  fun readMarginAttributes(attrs: AttributeSet?) {
    val theme = context.theme
    attrs ?: return

    theme.obtainStyledAttributes(
      attrs,
      R.styleable.CameraCutoutOverlayView,
      0, 0
    ).apply {
      try {
        marginTopPercent = getFloat(
          R.styleable.CameraCutoutOverlayView_marginTopPercent,
          marginTopPercent
        )

        marginBottomPercent = getFloat(
          R.styleable.CameraCutoutOverlayView_marginBottomPercent,
          marginBottomPercent
        )

        marginStartPercent = getFloat(
          R.styleable.CameraCutoutOverlayView_marginStartPercent,
          marginStartPercent
        )

        marginEndPercent = getFloat(
          R.styleable.CameraCutoutOverlayView_marginEndPercent,
          marginEndPercent
        )
      } finally {
        recycle()
      }
    }
  }

  fun readPictureType(attrs: AttributeSet?) {
    val theme = context.theme
    attrs ?: return

    theme.obtainStyledAttributes(
      attrs,
      R.styleable.CameraCutoutOverlayView,
      0, 0
    ).apply {
      try {
        // The stored int is used directly as an index into OverlayType.entries, so a value outside
        // the enum's range throws.
        val index = getInt(
          R.styleable.CameraCutoutOverlayView_pictureType,
          OverlayType.Document.ordinal
        )
        overlayType = OverlayType.entries.toTypedArray()[index]
      } finally {
        recycle()
      }
    }
  }

  fun init(attrs: AttributeSet?) {
    // overlayType must be read before the binding uses it below. It is read from attrs only when
    // attrs is non-null; otherwise it stays Document.
    readPictureType(attrs)
    readMarginAttributes(attrs)

    // The binding is attached to this view, so its root is a child of the overlay.
    binding = CameraOverlayCutoutBinding.inflate(LayoutInflater.from(context), this, true)
    binding.cameraView.setOverlayType(overlayType)
    updateCutoutImage()

    binding.cameraView.invalidate()
    binding.cameraView.requestLayout()
  }

  /**
   * The chosen drawable also sets the aspect ratio that updateFocusArea fits the hole to.
   */
  fun updateCutoutImage() {
    val cutoutResId = if (overlayType == OverlayType.Document) {
      R.drawable.camera_overlay_document_cutout
    } else {
      R.drawable.camera_overlay_selfie_cutout
    }
    binding.image.setImageResource(cutoutResId)
  }

  fun updateFocusArea() {
    binding.cameraView.setOverlayType(overlayType)

    // Margin box example: a root of 1000x2000 with start and end 0.1 and top and bottom 0.2 gives
    // left 100, right 900, top 400 and bottom 1600.
    val left = marginStartPercent * binding.root.measuredWidth
    val top = marginTopPercent * binding.root.measuredHeight
    val right = binding.root.measuredWidth.toFloat() - (binding.root.measuredWidth * marginEndPercent)
    val bottom = binding.root.measuredHeight.toFloat() - (binding.root.measuredHeight * marginBottomPercent)
    // Both ratios come from the image drawable's intrinsic size, so the image must already have a
    // drawable.
    val drawableFocusRatio = binding.image.drawable.let {
      it.intrinsicWidth.toFloat() / it.intrinsicHeight
    }
    val drawableFocusRatioInverse = binding.image.drawable.let {
      it.intrinsicHeight.toFloat() / it.intrinsicWidth
    }
    var width = binding.image.measuredWidth.toFloat()
    var height = binding.image.measuredHeight.toFloat()
    var currentFocusRatio = width / height
    var currentFocusRatioInverse = height / width

    var loopCount = 0

    // Shrink the measured size until it matches the cutout drawable's aspect ratio (at most 100 passes)
    while (currentFocusRatio != drawableFocusRatio || currentFocusRatioInverse != drawableFocusRatioInverse) {
      loopCount++

      if (currentFocusRatioInverse != drawableFocusRatioInverse) {
        height = min(
          drawableFocusRatioInverse * width,
          binding.image.measuredHeight.toFloat()
        )
        currentFocusRatioInverse = height / width
        currentFocusRatio = width / height
      }

      if (currentFocusRatio != drawableFocusRatio) {
        width = min(
          drawableFocusRatio * height,
          binding.image.measuredWidth.toFloat()
        )
        currentFocusRatioInverse = height / width
        currentFocusRatio = width / height
      }

      if (loopCount == 100) break
    }

    // These values centre the fitted size in the margin box, truncated and halved with integer
    // division. Continuing the example, the horizontal margin is (900 − 100 − 800) / 2 = 0 and the
    // vertical margin is (1600 − 400 − 600) / 2 = 300.
    val marginHorizontal = (right.toInt() - left.toInt() - width.toInt()) / 2
    val marginVertical = (bottom.toInt() - top.toInt() - height.toInt()) / 2

    // Each side is pulled in by 2.5px, which gives 102.5, 702.5, 897.5 and 1297.5 in the example.
    // The corner radius of 40 only affects the Document shape.
    val innerLeft = left + marginHorizontal + 2.5f
    val innerRight = right - marginHorizontal - 2.5f
    val innerTop = top + marginVertical + 2.5f
    val innerBottom = bottom - marginVertical - 2.5f

    binding.cameraView.buildFocusPath(
      innerLeft,
      innerTop,
      innerRight,
      innerBottom,
      40f
    )
    binding.cameraView.invalidate()
  }

  fun applyGuidelines(): CameraOverlayCutoutBinding {
    binding.topGuideline.setGuidelinePercent(marginTopPercent)
    binding.bottomGuideline.setGuidelinePercent(1f - marginBottomPercent)
    binding.startGuideline.setGuidelinePercent(marginStartPercent)
    binding.endGuideline.setGuidelinePercent(1f - marginEndPercent)
    // The middle guideline sits halfway between the top and bottom margins. For example, top 0.2
    // and bottom 0.2 give 0.2 + 0.6 / 2 = 0.5.
    binding.middleGuideline.setGuidelinePercent(
      marginTopPercent + ((1f - marginBottomPercent - marginTopPercent) / 2f)
    )
    return binding
  }

  /**
   * Each argument defaults to its current value, so setMargins(top = 0.1f) changes only the top
   * margin before reapplying the guidelines.
   */
  fun setMargins(
    top: Float = marginTopPercent,
    bottom: Float = marginBottomPercent,
    start: Float = marginStartPercent,
    end: Float = marginEndPercent
  ) {
    marginTopPercent = top
    marginBottomPercent = bottom
    marginStartPercent = start
    marginEndPercent = end

    applyGuidelines()
  }

  /**
   * The new animation stays hidden until playAnimation. Removing old listeners keeps a callback
   * from an earlier run from firing.
   */
  fun loadAnimation(path: String, scale: Float = 1f) {
    binding.animation.apply {
      this.removeAllAnimatorListeners()
      this.cancelAnimation()
      this.visibility = View.GONE
      this.setAnimation(path)
      this.scaleX = scale
      this.scaleY = scale
    }
  }

  /**
   * Existing listeners are replaced, so only the latest onFinished runs. It is called, and the
   * view hidden, only on end, not on cancel.
   */
  fun playAnimation(onFinished: () -> Unit) {
    binding.animation.apply {
      this.removeAllAnimatorListeners()
      this.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
          binding.animation.visibility = View.GONE
          onFinished()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
      })
      this.visibility = View.VISIBLE
      this.playAnimation()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    applyGuidelines()
  }

  /**
   * The hole is recomputed on every layout pass, since it depends on measured sizes.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateFocusArea()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateFocusArea()
  }

  /**
   * Unlike setOverlayType on the focus view, this always applies the type. updateFocusArea passes
   * it to the focus view before rebuilding the path.
   */
  fun setType(type: OverlayType) {
    overlayType = type
    updateCutoutImage()
    updateFocusArea()
  }
}
