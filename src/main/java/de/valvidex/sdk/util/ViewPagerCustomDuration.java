package de.valvidex.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose smooth scroll to another page takes a set time.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private DurationScroller scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        useDurationScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        useDurationScroller();
    }

    /**
     * ViewPager keeps its Scroller in a private field; it is replaced by one that takes the set
     * duration. Where that fails, the pager keeps its own timing.
     */
    private void useDurationScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(getContext());
            field.set(this, scroller);
        } catch (ReflectiveOperationException | RuntimeException e) {
            scroller = null;
        }
    }

    /**
     * Milliseconds; 0 or less keeps ViewPager's own duration.
     */
    public void setScrollDuration(int duration) {
        if (scroller != null) {
            scroller.duration = duration;
        }
    }

    private static class DurationScroller extends Scroller {
        int duration;

        DurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration > 0 ? this.duration : duration);
        }
    }
}
