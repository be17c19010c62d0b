/*
 * Copies the three planes of a planar 4:2:0 frame Buffer into tightly packed Y, U and V byte
 * buffers, dropping any padding in the row stride. The constructor sizes the buffers from the
 * first frame and loads it, and loadBuffer can then be called again with frames of the same size.
 */
package fm.media;

import java.nio.ByteBuffer;

public class OpenGLState {

    private String id;
    public int width, height;
    public ByteBuffer yBuffer, uBuffer, vBuffer;

    /**
     * Y holds width*height bytes and U and V a quarter each; e.g. 640x480 gives 307200 and 76800
     * bytes.
     */
    public OpenGLState (Buffer buffer) {
        width  = buffer.getWidth();
        height = buffer.getHeight();
        yBuffer = ByteBuffer.allocate(width * height);
        uBuffer = ByteBuffer.allocate(width * height / 4);
        vBuffer = ByteBuffer.allocate(width * height / 4);
        loadBuffer(buffer);
    }

    /**
     * Resets position to 0 and limit to capacity without erasing any bytes.
     */
    public void clear () {
        yBuffer.clear();
        uBuffer.clear();
        vBuffer.clear();
    }

    public String getId () {
        return id;
    }

    /**
     * Expects planes 0, 1 and 2 to be Y, U and V, and a frame of the constructor's width and
     * height; a larger frame overflows the buffers.
     */
    public void loadBuffer (Buffer buffer) {
        this.id = buffer.getId();
        Plane yPlane = buffer.getPlanes()[0];
        final int yStride = yPlane.getStride();
        Plane uPlane = buffer.getPlanes()[1];
        final int uStride = uPlane.getStride();
        Plane vPlane = buffer.getPlanes()[2];
        final int vStride = vPlane.getStride();
        // Row j of each plane starts at j*stride plus the plane's index, and only the visible
        // width is copied; e.g. width 640 with a Y stride of 704 reads row 1 from 704+index.
        // Chroma has height/2 rows of width/2 bytes, so only the first half of j copies them.
        for (int j = 0; j < height; j++) {
            yBuffer.put(
                yPlane.getData(),
                j * yStride + yPlane.getIndex(),
                width
            );
            if (j < height / 2) {
                uBuffer.put(
                    uPlane.getData(),
                    j * uStride + uPlane.getIndex(),
                    width / 2
                );
                vBuffer.put(
                    vPlane.getData(),
                    j * vStride + vPlane.getIndex(),
                    width / 2
                );
            }
        }
        // Rewinds to 0 for reading; the next loadBuffer also writes from position 0.
        yBuffer.position(0);
        uBuffer.position(0);
        vBuffer.position(0);
    }
}
