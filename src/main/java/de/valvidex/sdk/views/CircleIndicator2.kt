/*
 * A LinearLayout that shows one plain View per indicator, marks one as selected and the rest as
 * unselected, and styles each only by setting its background drawable, tinted when a
 * ColorStateList is present. The constructors call init, which reads two drawable ids from XML
 * attributes. init then calls applyDefaults, which sets the dot size and margin and picks the
 * drawables. updateIndicators adds or removes children to reach a count and restyles all of them.
 * selectPosition restyles only the old and new positions, and refreshIndicators restyles every
 * child. mLastPosition is the shared state that all three rely on.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import de.valvidex.sdk.R

open class CircleIndicator2 : LinearLayout {

    companion object {
        const val DEFAULT_MARGIN_DP = 5
    }

    /**
     * Width, height and margin stay -1 until applyDefaults sets all three to DEFAULT_MARGIN_DP
     * converted to pixels.
     */
    var mIndicatorWidth = -1
    var mIndicatorHeight = -1
    var mIndicatorMargin = -1
    var mIndicatorBackgroundResId = 0
    /**
     * When this is null, applyIndicatorStyle sets the selected drawable as-is, without tinting.
     */
    var mIndicatorTintColor: ColorStateList? = null
    /**
     * The index of the child currently styled as selected, or -1 for none. selectPosition uses it
     * to find the child to unselect.
     */
    var mLastPosition = -1

    // Drawable resource ids read from the ci_drawable attributes
    var background = -1
    var unselectedBackground = -1
    var mIndicatorUnselectedBackgroundResId = 0
    var mIndicatorTintUnselectedColor: ColorStateList? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator)
            // getResourceId returns the given default 0 when the attribute is absent.
            background =
                typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, 0)
            unselectedBackground = typedArray.getResourceId(
                R.styleable.BaseCircleIndicator_ci_drawable_unselected, 0
            )
            typedArray.recycle()
        }
        // In the layout preview, this draws three dots with the middle one, index 1, selected.
        if (isInEditMode) {
            updateIndicators(3, 1)
        }
        applyDefaults()
    }

    /**
     * Only two children are restyled. For example, with mLastPosition 0, selectPosition(2)
     * unselects child 0, selects child 2 and stores 2. An out-of-range position styles nothing
     * because getChildAt returns null, but the position is still stored.
     */
    fun selectPosition(position: Int) {
        if (mLastPosition == position) {
            return
        }
        val lastChild = getChildAt(mLastPosition)
        if (mLastPosition >= 0 && lastChild != null) {
            applyIndicatorStyle(lastChild, mIndicatorUnselectedBackgroundResId, mIndicatorTintUnselectedColor)
        }
        val currentChild = getChildAt(position)
        if (currentChild != null) {
            applyIndicatorStyle(currentChild, mIndicatorBackgroundResId, mIndicatorTintColor)
        }
        mLastPosition = position
    }

    /**
     * Example: with 5 children, updateIndicators(3, 1) removes indices 3 and 4. With 1 child,
     * updateIndicators(4, 0) adds 3 children. All kept children are then restyled. A selected
     * index of -1 or one past the end leaves every dot unselected.
     */
    fun updateIndicators(indicators: Int, selected: Int) {
        val childCount = childCount
        if (indicators < childCount) {
            removeViews(indicators, childCount - indicators)
        } else if (indicators > childCount) {
            for (i in childCount until indicators) {
                addIndicator(orientation)
            }
        }
        for (i in 0 until indicators) {
            val indicator = getChildAt(i)
            if (selected == i) {
                applyIndicatorStyle(indicator, mIndicatorBackgroundResId, mIndicatorTintColor)
            } else {
                applyIndicatorStyle(
                    indicator,
                    mIndicatorUnselectedBackgroundResId,
                    mIndicatorTintUnselectedColor
                )
            }
        }
        mLastPosition = selected
    }

    /**
     * Each new dot gets the current width, height and margin. Both sides on the layout axis get
     * mIndicatorMargin, so neighbouring dots end up twice the margin apart.
     */
    fun addIndicator(orientation: Int) {
        val indicator = View(context)
        val lp = generateDefaultLayoutParams()
        lp.width = mIndicatorWidth
        lp.height = mIndicatorHeight
        if (orientation == HORIZONTAL) {
            lp.rightMargin = mIndicatorMargin
            lp.leftMargin = lp.rightMargin
        } else {
            lp.bottomMargin = mIndicatorMargin
            lp.topMargin = lp.bottomMargin
        }
        addView(indicator, lp)
    }

    /**
     * Restyles existing children from mLastPosition without adding or removing any, for use after
     * the drawable ids or tints change.
     */
    fun refreshIndicators() {
        val childCount = childCount
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val indicator = getChildAt(i)
            if (i == mLastPosition) {
                applyIndicatorStyle(indicator, mIndicatorBackgroundResId, mIndicatorTintColor)
            } else {
                applyIndicatorStyle(
                    indicator,
                    mIndicatorUnselectedBackgroundResId,
                    mIndicatorTintUnselectedColor
                )
            }
        }
    }

    fun applyIndicatorStyle(
        indicator: View,
        @DrawableRes resId: Int,
        tintColor: ColorStateList?
    ) {
        if (tintColor != null) {
            var drawable = ContextCompat.getDrawable(context, resId)
            if (drawable != null) {
                // mutate keeps the tint from reaching other users of the same cached drawable. If
                // getDrawable returns null, the view keeps its previous background.
                drawable = DrawableCompat.wrap(drawable.mutate())
                DrawableCompat.setTintList(drawable, tintColor)
                ViewCompat.setBackground(indicator, drawable)
            }
        } else {
            indicator.setBackgroundResource(resId)
        }
    }

    /**
     * The 0.5f rounds to the nearest pixel. For example, 5dp at density 1.5 gives 7.5 + 0.5 = 8,
     * and at density 2 gives 10.5, which truncates to 10.
     */
    fun applyDefaults() {
        val defaultIndicatorSize = (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_MARGIN_DP.toFloat(),
                resources.displayMetrics
            ) + 0.5f
        ).toInt()
        mIndicatorWidth = defaultIndicatorSize
        mIndicatorHeight = defaultIndicatorSize
        mIndicatorMargin = defaultIndicatorSize
        // An absent ci_drawable attribute reads as 0, and no AttributeSet leaves -1; both fall
        // back to rounded_white.
        mIndicatorBackgroundResId =
            if (background == -1 || background == 0) R.drawable.rounded_white else background
        mIndicatorUnselectedBackgroundResId =
            if (unselectedBackground == -1 || unselectedBackground == 0) R.drawable.rounded_white else unselectedBackground
    }
}
