/*
 * View that draws a thin light-grey outline around a given rectangle while highlighting is on, and
 * draws nothing otherwise.
 */
package de.valvidex.sdk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class HighlightView extends View {
    public final Paint paint;
    public boolean highlighted = false;
    public Rect bounds;

    public HighlightView(Context context, AttributeSet set) {
        super(context, set);
        paint = new Paint();
        paint.setColor(0xeed7d7d7);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        highlighted = false;
    }

    /**
     * Only stores the values and requests no redraw, so the outline changes on the next draw pass.
     */
    public void setHighlight(boolean highlighted, Rect bounds) {
        this.highlighted = highlighted;
        this.bounds = bounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Requires bounds to be set while highlighted is true.
        if(highlighted) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        }
    }
}
