/*
 * Relative layout that, when it has at least three children, sizes itself to the summed measured
 * widths of the first three children plus a fixed 12.667 dp gap, and takes the third child's
 * height as its own.
 */
package de.valvidex.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class SpacedRelativeLayout extends RelativeLayout {
    public SpacedRelativeLayout(Context context) {
        super(context);
    }


    public SpacedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SpacedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline, so at 480 dpi 12.667 dp gives about 38
     * px.
     */
    public static float dpToPx(float dp, Context context) {
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getChildCount() < 3) {
            return;
        }
        int firstChild = this.getChildAt(0).getMeasuredWidth();
        int secondChild = this.getChildAt(1).getMeasuredWidth();
        int myCenterHeight = this.getChildAt(2).getMeasuredHeight();

        int myEmptySpace = firstChild;
        myEmptySpace += secondChild;
        myEmptySpace += this.getChildAt(2).getMeasuredWidth();

        // The float is truncated when added to the int, so 38.001 px adds 38.
        myEmptySpace += SpacedRelativeLayout.dpToPx(12.667f, getContext());

        this.setMeasuredDimension(myEmptySpace, myCenterHeight);
    }
}
