/*
 * Binds a ViewPager so the indicator follows its pages. setViewPager moves the shared
 * pageChangeListener from any earlier pager to the new one, redraws from the adapter's page count
 * and current item, then selects the current page. After that, each page selection reaches
 * selectPosition through the listener.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CircleIndicator : CircleIndicator2 {
    private var viewPager: ViewPager? = null
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Skips selection when there is no pager, no adapter or no pages; an adapter with
            // count 0 never reaches selectPosition.
            if (viewPager == null || viewPager!!.adapter == null || viewPager!!.adapter!!.count <= 0) {
                return
            }
            selectPosition(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * refresh viewPagerIndicator
     */
    fun refreshIndicator() {
        // With no pager or no adapter, both the count and the current item fall back to 0.
        updateIndicators(viewPager?.adapter?.count ?: 0, viewPager?.currentItem ?: 0)
    }

    /**
     * User ViewPager.addOnPageChangeListener
     */
    @Deprecated("User ViewPager addOnPageChangeListener")
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        if (viewPager == null) {
            throw NullPointerException("can not find Viewpager , setViewPager first")
        }
        if (listener == null) {
            return
        }
        // Removing before adding keeps repeated calls from registering the same listener twice.
        viewPager!!.removeOnPageChangeListener(listener)
        viewPager!!.addOnPageChangeListener(listener)
    }

    /**
     * bind an viewpager
     *
     */
    fun setViewPager(m: ViewPager?) {
        // Detaches from the old pager first, even when the new one is null, so the old pager stops
        // driving this indicator.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = m
        if (viewPager == null || viewPager!!.adapter == null) {
            return
        }
        mLastPosition = -1
        refreshIndicator()
        viewPager!!.removeOnPageChangeListener(pageChangeListener)
        viewPager!!.addOnPageChangeListener(pageChangeListener)
        // Calls the listener directly so the current page is selected at once, without waiting for
        // a page change.
        pageChangeListener.onPageSelected(viewPager!!.currentItem)
    }
}
