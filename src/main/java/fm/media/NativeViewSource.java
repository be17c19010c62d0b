/*
 * Captures a View into an ARGB_8888 bitmap at the delegate's frame rate and passes the raw bytes
 * to the delegate. start launches a new background thread running captureLoop. Each pass sizes a
 * bitmap from the delegate's width and height, draws the view into it on the main thread, copies
 * out the pixels and sleeps for the rest of the frame period. stop clears isCapturing and polls
 * isStopped, which the loop sets as it exits.
 */
package fm.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.nio.ByteBuffer;

public class NativeViewSource {
    
    /**
     * isCapturing keeps the loop running; isStopped starts true, so stop on a source that was
     * never started returns at once.
     */
    private volatile boolean isCapturing = false, isStopped = true;
    
    private View _view;
    private Bitmap image;
    private Canvas canvas;
    
    private final NativeViewSourceEvent delegate;
    
    public NativeViewSource (View view, NativeViewSourceEvent delegate) {
        _view = view;
        this.delegate = delegate;
    }
    
    /**
     * Copies every pixel row, including any row padding counted by getRowBytes, into a new array.
     */
    private static byte[] bitmapToBytes (Bitmap bitmap) {

        if (!bitmap.getConfig().equals(Bitmap.Config.ARGB_8888))
            throw new RuntimeException("Bitmap config must be ARGB_8888.");

        // get the bytes
        int height = bitmap.getHeight();
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * height);
        bitmap.copyPixelsToBuffer(buffer);
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
    
    private void captureLoop () {
        while (isCapturing) {
            // Read once per pass, so setView takes effect on the next frame.
            final View screen = _view;
            int width = delegate.getWidth();
            int height = delegate.getHeight();
            // start the measurement
            final long t1 = System.nanoTime();
            // A zero or negative size skips capture but still sleeps for one frame period.
            if (width > 0 && height > 0) {
                // capture the screen on the main thread
                try {
                    NativeUtility.dispatchToMainThread(() -> {
                        screen.setDrawingCacheEnabled(true);
                        screen.buildDrawingCache();
                    }, true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                

                // make sure the image is the right size
                while (width % 2 != 0) width--;
                while (height % 2 != 0) height--;

                // copy to bitmap
                try {
                    // Width and height were rounded down to even numbers, e.g. 641x481 becomes
                    // 640x480; the bitmap and its canvas are rebuilt only when that size changes.
                    if (image == null || image.getWidth() != width || image.getHeight() != height) {
                        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(image);
                    }
                    // Draws into the canvas that wraps image, on the main thread, and blocks so
                    // the pixels are complete before they are copied.
                    NativeUtility.dispatchToMainThread(() -> screen.draw(canvas), true);
                    // raise image data
                    delegate.onBytesAvailable(bitmapToBytes(image), image.getWidth(), image.getHeight());
                } catch (Exception ex) {
                    delegate.onErrorMessageLogged("Could not raise screen image.", ex);
                }
            }
            // end the measurement
            long t2 = System.nanoTime();
            // determine the adjusted sleep time
            try {
                // Sleeps the frame period minus the whole milliseconds this pass took, never less
                // than zero; e.g. 30 fps with 12 ms of work sleeps (int)(33.3 - 12) = 21 ms.
                Thread.sleep(Math.max(0, (int) (1000.0 / delegate.getFrameRate() - (t2 - t1) / 1000000L)));
            } catch (Exception ex) {
                delegate.onErrorMessageLogged("Native View Source Capture loop exception.", ex);
            }
        }
        // Tells stop that the loop has exited.
        isStopped = true;
    }

    public String getLabel () {
        return "Native Android View Source";
    }
    
    public View getView () {
        return _view;
    }

    public void setView (View view) {
        _view = view;
    }
    
    /**
     * Each call starts a new thread, and isStopped is cleared before that so stop waits for it.
     */
    public void start() {
        isCapturing = true;
        isStopped = false;
        new Thread(this::captureLoop).start();
    }

    /**
     * Blocks, polling every 10 ms, until captureLoop finishes its current pass and exits.
     */
    public void stop() throws Exception {
        isCapturing = false;
        while (!isStopped) Thread.sleep(10);
    }
}
