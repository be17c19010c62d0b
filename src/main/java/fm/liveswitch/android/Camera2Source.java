/*
 * Provides camera frames from a native Camera2 wrapper as an I420 video source. The constructor
 * requires a CameraPreview, whose native preview and an event object are handed to the native
 * source. Through that event object the native side asks for pooled buffers to fill, gets raised
 * frames back, reads the target frame rate and size, resolves which camera to open and reports
 * capture-request and session hooks to an optional listener. Camera selection falls back from the
 * chosen input to front, back, then external cameras. Start and stop run on a ManagedThread, and
 * startCaptureSession updates the config from the selected size before starting the native
 * session.
 */
package fm.liveswitch.android;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.view.Display;

import fm.liveswitch.DataBuffer;
import fm.liveswitch.DataBufferPool;
import fm.liveswitch.Future;
import fm.liveswitch.Log;
import fm.liveswitch.ManagedThread;
import fm.liveswitch.Promise;
import fm.liveswitch.SourceInput;
import fm.liveswitch.VideoBuffer;
import fm.liveswitch.VideoConfig;
import fm.liveswitch.VideoFormat;
import fm.liveswitch.VideoFrame;
import fm.media.NativeCamera2Source;
import fm.media.NativeCamera2SourceEvent;

import java.util.ArrayList;

/**
 * Provides camera2 video as a video source.
 */
public class Camera2Source extends fm.liveswitch.CameraSourceBase {

    /**
     * Optional listener set through setListener; when it is null the capture-request and session
     * callbacks are skipped.
     */
    Camera2SourceListener camera2EventListener;
    private final NativeCamera2Source nativeCamera2Source;
    private final CameraPreview preview;

    /**
     * Handle to this source for the anonymous event object, whose own methods would otherwise
     * shadow getTargetFrameRate and the other source methods it calls.
     */
    private final Camera2Source me = this;

    public Camera2Source(CameraPreview preview, VideoConfig config) {
        super(VideoFormat.getI420(), config);

        // The preview is required because the native source is built from its native preview.
        if (preview == null) {
            throw new RuntimeException("Preview cannot be null.");
        }

        this.preview = preview;

        NativeCamera2SourceEvent nativeCamera2SourceEvent = new NativeCamera2SourceEvent() {
            @Override
            public void onDebugMessageLogged(String message, Exception ex) {
                Log.debug(message, ex);
            }

            @Override
            public void onErrorMessageLogged(String message) {
                Log.error(message);
            }

            @Override
            public void onErrorMessageLogged(String message, Exception ex) {
                Log.error(message, ex);
            }

            @Override
            public void onInfoMessageLogged(String message) {
                Log.info(message);
            }

            // Takes one pooled buffer large enough for all three planes; for example plane sizes
            // of 307200, 76800 and 76800 take a single 460800-byte buffer, with the pooled
            // buffer's index passed as the starting offset.
            @Override
            public NativeCamera2Source.NativeImageBuffer getBuffer(int yubSize, int uBufSize, int vBufSize) {
                int combinedSize = yubSize + uBufSize + vBufSize;
                DataBuffer yuvBufferPlanar = DataBufferPool.getInstance().take(combinedSize);
                // The native side calls freeBuffer to hand the pooled buffer back, and
                // getYuvDataBuffer to retrieve the same DataBuffer when the frame is raised.
                return new NativeCamera2Source.NativeImageBuffer(yuvBufferPlanar.getData(), yubSize, uBufSize, vBufSize, yuvBufferPlanar.getIndex(), new NativeCamera2Source.NativeImageBufferEventListener() {
                    @Override
                    public void freeBuffer() {
                        yuvBufferPlanar.free();
                    }

                    @Override
                    public Object getYuvDataBuffer() {
                        return yuvBufferPlanar;
                    }
                });
            }

            @Override
            public void raiseImageBuffer(final NativeCamera2Source.NativeImageBuffer nativeImageBuffer) {
                // Builds an I420 VideoBuffer on the pooled DataBuffer with the native image size,
                // per-plane row strides and orientation, then raises it as a frame from this
                // source.
                VideoBuffer videoBuffer = new VideoBuffer(nativeImageBuffer.getImageWidth(), nativeImageBuffer.getImageHeight(), (DataBuffer) nativeImageBuffer.getYuvDataBuffer(), VideoFormat.getI420());
                videoBuffer.setStrides(new int[]{nativeImageBuffer.getYRowStride(), nativeImageBuffer.getURowStride(), nativeImageBuffer.getVRowStride()});
                videoBuffer.setOrientation(nativeImageBuffer.getBufferOrientation());

                VideoFrame videoFrame = new VideoFrame(videoBuffer);
                me.raiseFrame(videoFrame);
            }

            // Target frame rate and output size are read from the source each time the native side
            // asks, so config changes are seen on the next query.
            @Override
            public double getTargetFrameRate() {
                return me.getTargetFrameRate();
            }

            @Override
            public int getTargetHeight() {
                return me.getTargetOutputHeight();
            }

            @Override
            public int getTargetWidth() {
                return me.getTargetOutputWidth();
            }

            // Throws when no camera can be resolved, so the native side fails rather than opening
            // an unknown id.
            @Override
            public String getInputDeviceId() throws Exception {
                SourceInput input = me.getSourceInput();

                if (input == null) {
                    throw new Exception("Device has no available cameras.");
                }

                return input.getId();
            }

            // Lets the listener adjust each capture request before the native side uses it.
            @Override
            public void onCameraRequestBuilder(CaptureRequest.Builder builder) {
                if (me.camera2EventListener != null) {
                    me.camera2EventListener.onCameraRequestBuilder(builder);
                }
            }

            @Override
            public void onCameraCaptureSession(CameraCaptureSession session) {
                if (me.camera2EventListener != null) {
                    me.camera2EventListener.onCameraCaptureSession(session);
                }
            }
        };

        // Created last so the event object and preview are ready before the native source exists.
        this.nativeCamera2Source = new NativeCamera2Source(preview.getNativeCameraPreview(), nativeCamera2SourceEvent);
    }

    /**
     * Resolution order: the explicitly set input, then front, back and external cameras; returns
     * null only when all four are missing.
     */
    private SourceInput getSourceInput() {
        SourceInput retval = this.getInput();

        if (retval == null) {
            retval = this.getFrontInput();
        }

        if (retval == null) {
            retval = this.getBackInput();
        }

        if (retval == null) {
            retval = this.getExternalInput();
        }

        return retval;
    }

    /**
     * Builds an input whose id is the camera id and whose name comes from the native source.
     */
    private SourceInput sourceInputFromCameraInfo(final String cameraId) {
        String cameraName = nativeCamera2Source.getCameraName(cameraId);
        SourceInput retval = new SourceInput(cameraId, cameraName);
        return retval;
    }

    @Override
    public Future<Object> doStart() {
        final Promise<Object> promise = new Promise<Object>();

        // Starting runs on a ManagedThread; the promise resolves with null or rejects with the
        // thrown exception, and stopping follows the same pattern.
        ManagedThread.dispatch(() -> {
            try {
                nativeCamera2Source.start();
                promise.resolve(null);
            } catch (Exception ex) {
                promise.reject(ex);
            }
        });

        return promise;
    }

    @Override
    public Future<Object> doStop() {
        final Promise<Object> promise = new Promise<Object>();

        ManagedThread.dispatch(() -> {
            try {
                nativeCamera2Source.stop();
                promise.resolve(null);
            } catch (Exception ex) {
                promise.reject(ex);
            }
        });

        return promise;
    }

    public SourceInput getBackInput() {
        SourceInput retval = null;
        final String cameraId = nativeCamera2Source.getBackInputId();
        // An empty id from the native side means no camera of this kind, giving null.
        if (!cameraId.isEmpty()) {
            retval = sourceInputFromCameraInfo(cameraId);
        }
        return retval;
    }

    public CameraDevice getCamera() {
        return this.nativeCamera2Source.getCamera();
    }

    public String getCameraId() {
        return this.nativeCamera2Source.getCameraId();
    }

    public SourceInput getExternalInput() {
        SourceInput retval = null;
        final String cameraId = nativeCamera2Source.getExternalInputId();
        if (!cameraId.isEmpty()) {
            retval = sourceInputFromCameraInfo(cameraId);
        }
        return retval;
    }

    /**
     * Gets the front SourceInput if one is available.
     */
    public SourceInput getFrontInput() {
        SourceInput retval = null;
        final String cameraId = nativeCamera2Source.getFrontInputId();
        if (!cameraId.isEmpty()) {
            retval = sourceInputFromCameraInfo(cameraId);
        }
        return retval;
    }

    public Size[] getImageSizes() {
        return this.nativeCamera2Source.getImageSizes();
    }

    /**
     * Returns a list of camera devices.
     *
     * @return A list of camera devices.
     */
    @Override
    public Future<SourceInput[]> getInputs() {
        Promise<SourceInput[]> promise = new Promise<SourceInput[]>();

        ArrayList<SourceInput> inputs = new ArrayList<SourceInput>();
        // Builds one input per native camera id and resolves the promise before returning; with no
        // cameras it resolves with an empty array.
        String[] cameraInfos = this.nativeCamera2Source.getCameraIds();
        for (String cameraInfo : cameraInfos) {
            SourceInput input = sourceInputFromCameraInfo(cameraInfo);
            inputs.add(input);
        }
        promise.resolve(inputs.toArray(new SourceInput[0]));
        return promise;
    }

    /**
     * Friendly string describing the stream source.
     */
    @Override
    public String getLabel() {
        return "Android Camera2 Source";
    }

    public boolean getMirrorPreview() {
        return this.nativeCamera2Source.getMirrorPreview();
    }

    public CameraPreview getPreview() {
        return this.preview;
    }

    public Size getSelectedSize() {
        return this.nativeCamera2Source.getSelectedSize();
    }

    public Size[] getVideoSizes() {
        return this.nativeCamera2Source.getVideoSizes();
    }

    /**
     * Replaces any previous listener; passing null turns the hooks off.
     */
    public void setListener(Camera2SourceListener listener) {
        this.camera2EventListener = listener;
    }

    public void setMirrorPreview(boolean mirrorPreview) {
        this.nativeCamera2Source.setMirrorPreview(mirrorPreview);
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        this.nativeCamera2Source.setPreviewTexture(texture);
    }

    public boolean setRotation(Display display) {
        return this.nativeCamera2Source.setRotation(display);
    }

    public void startCaptureSession() {
        // The config is set from the selected size and the native desired frame duration before
        // the native session starts, so the target size reported to the native side matches the
        // chosen camera size.
        this.setConfig(new VideoConfig(this.nativeCamera2Source.getSelectedSize().getWidth(), this.nativeCamera2Source.getSelectedSize().getHeight(), this.nativeCamera2Source.getDesiredFrameDuration()));

        this.nativeCamera2Source.startCaptureSession();
    }

    /**
     * Delegates the preview transform for the given image dimensions to the native source.
     */
    public void transformImage(int imageWidth, int imageHeight) {
        this.nativeCamera2Source.transformImage(imageWidth, imageHeight);
    }
}
