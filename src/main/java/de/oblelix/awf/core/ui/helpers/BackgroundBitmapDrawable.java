/*
 * Draws a bitmap through its own Matrix instead of BitmapDrawable's usual gravity handling. It
 * either fits the bitmap inside the bounds (fitToBounds) or scales it to cover them and centers
 * it. The matrix is rebuilt in onBoundsChange, and draw applies it each time, tinting with
 * grayTransparent when dark is set.
 */
package de.oblelix.awf.core.ui.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import de.oblelix.awf.core.R;

public class BackgroundBitmapDrawable extends BitmapDrawable {
    public Matrix matrix = new Matrix();
    public boolean fitToBounds = false;
    /**
     * Tallest bounds height seen so far; it starts at 0, so the first bounds with a positive
     * height build the matrix.
     */
    public int lastHeight;
    public boolean dark = false;
    public Context context;

    public BackgroundBitmapDrawable(Resources res, Bitmap bitmap, Context context) {
        super(res, bitmap);
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint p = null;

        if (dark) {
            p = new Paint();
            // SRC_ATOP paints the color only where the bitmap has pixels, so transparent areas
            // stay clear.
            ColorFilter filter = new PorterDuffColorFilter(context.getColor(R.color.grayTransparent), PorterDuff.Mode.SRC_ATOP);
            p.setColorFilter(filter);
        }

        canvas.drawBitmap(getBitmap(), matrix, p);
    }

    @Override
    public void onBoundsChange(Rect newBounds) {
        // Bounds that keep or lose height leave the matrix unchanged, so shrinking or width-only
        // changes do not rescale; fitToBounds has to be set before the first bounds arrive.
        if (newBounds.height() <= lastHeight) {
            return;
        }
        lastHeight = newBounds.height();
        final Bitmap bitmap = getBitmap();

        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fitToBounds) {
            RectF dest = new RectF(newBounds);
            matrix.setRectToRect(src, dest, Matrix.ScaleToFit.CENTER);
        } else {
            // scale to cover the bounds and center the bitmap
            float zoomFactor;
            float dx = 0, dy = 0;
            float bitmapWidth = src.width(), bitmapHeight = src.height(),
                newBoundsWidth = newBounds.width(), newBoundsHeight = newBounds.height();
            // Example: a 1000x500 bitmap in 400x800 bounds gives 1000*800 > 400*500, so the zoom
            // is 800/500 = 1.6, the bitmap becomes 1600 wide, and dx = (400-1600)*0.5 = -600 crops
            // equally on both sides.
            if (bitmapWidth * newBoundsHeight > newBoundsWidth * bitmapHeight) {
                zoomFactor = newBoundsHeight / bitmapHeight;
                dx = (newBoundsWidth - bitmapWidth * zoomFactor) * 0.5f;
            } else {
                zoomFactor = newBoundsWidth / bitmapWidth;
                dy = (newBoundsHeight - bitmapHeight * zoomFactor) * 0.5f;
            }
            matrix.setScale(zoomFactor, zoomFactor);
            matrix.postTranslate(dx, dy);
        }
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }
}
