/*
 * Shows frames in an ImageView. Raw ARGB_8888 bytes become a Bitmap, and each Bitmap is set on the
 * view from the main thread together with any pending scale or mirror change. setViewScale and
 * setViewMirror only store values, which take effect on the next render.
 */
package fm.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.nio.ByteBuffer;

public class NativeImageViewSink {
    
    private ImageView _view;
    private Scale _viewScale = Scale.Contain;
    private boolean _viewMirror = false;
    private Scale _lastViewScale;
    private boolean _lastViewMirror;
    
    public NativeImageViewSink (ImageView view) {
        initialize(view);
    }
    
    /**
     * Rejects a null view with a RuntimeException.
     */
    private void initialize (ImageView view) {
        if (view == null)
            throw new RuntimeException("View cannot be null.");
        _view = view;
    }
    
    /**
     * Builds the ImageView on the main thread and blocks until _view is set; an exception there
     * comes back wrapped in a RuntimeException.
     */
    private void initialize (final Context context) {
        NativeUtility.dispatchToMainThread(() -> initialize(new ImageView(context)), true);
    }
    
    public NativeImageViewSink (Context context) {
        initialize(context);
    }
    
    public String getLabel () {
        return "Native Android ImageView Sink";    
    }
    
    public ImageView getView () {
        return _view;
    }
    
    public boolean getViewMirror () {
        return _viewMirror;
    }

    public Scale getViewScale () {
        return _viewScale;    
    }

    /**
     * Null bitmaps are ignored; the post does not wait, so this returns before the bitmap is
     * shown.
     */
    public void renderBitmap (Bitmap bitmap) {
        if (bitmap != null) {
            NativeUtility.dispatchToMainThread(() -> {
                Scale scale = _viewScale;
                // _lastViewScale starts null, so the first render always applies a scale type; a
                // Scale other than the three listed updates the cache without changing the view.
                if (scale != _lastViewScale) {
                    if (scale == Scale.Contain)
                        _view.setScaleType(ScaleType.FIT_CENTER);
                    else if (scale == Scale.Cover)
                        _view.setScaleType(ScaleType.CENTER_CROP);
                    else if (scale == Scale.Stretch)
                        _view.setScaleType(ScaleType.FIT_XY);
                    _lastViewScale = scale;
                }
                boolean mirror = _viewMirror;
                // _lastViewMirror starts false, so setScaleX is first called only once mirroring
                // is switched on.
                if (mirror != _lastViewMirror) {
                    if (mirror)
                        _view.setScaleX(-1f);
                    else
                        _view.setScaleX(1f);
                    _lastViewMirror = mirror;
                }
                _view.setImageBitmap(bitmap);
            });
        }
    }

    /**
     * data must hold width*height*4 ARGB_8888 bytes starting at offset, e.g. 16 bytes for 2x2; a
     * len larger than that makes put throw BufferOverflowException.
     */
    public void renderData (int width, int height, byte[] data, int offset, int len) {
        ByteBuffer buffer = ByteBuffer.allocate(width * 4 * height);
        buffer.put(data, offset, len);
        // rewind returns the position to 0 but keeps the limit at capacity, so shorter data leaves
        // the remaining pixels zero.
        buffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        renderBitmap(bitmap);
    }

    public void setViewMirror (boolean value) {
        _viewMirror = value;
    }

    public void setViewScale (Scale value) {
        _viewScale = value;
    }
}
