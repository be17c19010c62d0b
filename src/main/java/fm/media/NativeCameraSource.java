/*
 * Opens an Android camera through the legacy Camera API, picks the preview size, frame-rate range
 * and focus mode nearest the delegate's targets, and passes throttled NV21 preview frames to the
 * delegate with a rotation value. The constructor checks the camera permission and computes
 * rotation from the default display. start opens the device, configures it, attaches it to the
 * preview and sets isCapturing last. stop clears isCapturing, waits for any frame in flight and
 * releases the device. setRotation runs from construction, from start and from the orientation
 * listener, and shares the camera with stop through threadLock.
 */
package fm.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.appcompat.widget.a;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeCameraSource {

    /**
     * Guards the camera reference so setRotation never calls setDisplayOrientation on a camera
     * that stop is releasing.
     */
    private final Object threadLock = new Object();

    /**
     * Runs delegate.onMedia off the preview callback; with a single thread, frames reach the
     * delegate in order and never concurrently.
     */
    private final ExecutorService exec = Executors.newSingleThreadExecutor();

    private final NativeCameraSourceEvent delegate;
    private final NativeCameraPreview preview;
    private Camera camera = null;
    private int cameraId = 0;

    private final Display defaultDisplay;
    private final OrientationEventListener orientationEventListener;

    /**
     * Minimum milliseconds between raised frames, 1000 / target frame rate; e.g. 30 fps gives
     * about 33.3 ms.
     */
    private float desiredFrameDuration = 0.0f;
    private int selectedWidth, selectedHeight;

    /**
     * -1 until the first frame is raised, which lets that first frame through the throttle.
     */
    private long lastTimestamp = -1;

    /**
     * One of 0, 90, 180 or 270, computed in setRotation and passed with each frame to onMedia.
     */
    private int bufferOrientation = 0;
    /**
     * Last display rotation seen; -1 forces setRotation to recompute on its next call.
     */
    private int lastRotation = -1;

    /**
     * isCapturing gates the preview callback; isRaising stays true from when a frame passes the
     * gate until onMedia returns, and stop polls it.
     */
    private volatile boolean isCapturing = false;
    private volatile boolean isRaising = false;

    public NativeCameraSource(NativeCameraPreview preview, NativeCameraSourceEvent delegate) {

        if (preview == null) {
            throw new RuntimeException("Preview cannot be null.");
        }

        if (delegate == null) {
            throw new RuntimeException("Camera Source Event cannot be null.");
        }

        this.delegate = delegate;

        Context context = preview.getContext();
        // Any result other than granted aborts construction before the preview or display are
        // touched.
        if (context.checkCallingOrSelfPermission("android.permission.CAMERA") !=
            PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException(
                "Video capture permission has not been granted. Please add " +
                "android.permission.CAMERA to " +
                "your application manifest.");
        }

        this.preview = preview;

        defaultDisplay = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // No camera is open yet, so this reads the info of cameraId 0; start resets lastRotation
        // and recomputes for the device it opens.
        setRotation(this.defaultDisplay);

        // Only calls setRotation, which returns early unless the display rotation changed, so
        // frequent sensor events cost little; enabled in start and disabled in stop.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                setRotation(defaultDisplay);
            }
        };
    }

    /**
     * Returns the index of the first back-facing camera, or -1 when there is none.
     */
    public int getBackDeviceNumber() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                return i;
        }
        return -1;
    }

    public Camera getCamera() {
        return this.camera;
    }

    public int getFrontDeviceNumber() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                return i;
        }
        return -1;
    }

    /**
     * Index i of the result matches camera id i, and any camera that is not front-facing is
     * labelled back-facing; start uses this array to name the chosen device.
     */
    public String[] getInputNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            names[i] = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "Front-Facing Camera" : "Back-Facing Camera";
        }
        return names;
    }

    public String getLabel() {
        return "Native Android Camera Source";
    }

    public boolean getMirrorPreview() {
        // Reports mirroring unless the preview's texture scale is -1, the value setMirrorPreview
        // passes for false; with no preview it reports true.
        return preview == null || preview.mTextureScaleProperty != -1.0f;
    }

    public NativeCameraPreview getPreview() {
        return this.preview;
    }

    public void setMirrorPreview(boolean mirror) {
        if (preview != null) {
            if (!mirror) {
                preview.adjustTextureScale(-1.0f);
            } else {
                preview.adjustTextureScale(1.0f);
            }
        }
    }

    /**
     * Returns false and changes nothing when the display rotation equals lastRotation; otherwise
     * updates bufferOrientation, the camera's display orientation and the preview's rotation.
     */
    public boolean setRotation(Display display) {

        // check whether we need to change the camera orientation
        final int rotation = display.getRotation();
        if (rotation == lastRotation) return false;
        lastRotation = rotation;

        // determine the camera orientation
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;

        // Any other rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:    degrees = 0;                break;
            case Surface.ROTATION_90:   degrees = 90;               break;
            case Surface.ROTATION_180:  degrees = 180;              break;
            case Surface.ROTATION_270:  degrees = 270;              break;
        }

        // set the rotation
        int rotate;

        // Front camera: the frame rotation is sensor orientation plus display degrees, and the
        // display orientation is its inverse because the front preview is mirrored. E.g.
        // orientation 270 with ROTATION_0 gives 270 for frames and 90 for display; with
        // ROTATION_90, (270+90)%360 = 0 for both.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotate = (info.orientation + degrees) % 360;
            bufferOrientation = rotate;
            rotate = (360 - rotate) % 360;
        } else {
            // Back camera: orientation minus degrees, with +360 keeping it non-negative; e.g.
            // orientation 90 and ROTATION_270 gives (90-270+360)%360 = 180.
            rotate = (info.orientation - degrees + 360) % 360;
            bufferOrientation = rotate;
        }

        // camera is null before start and after stop; then only the preview receives the rotation.
        synchronized (threadLock) {
            if(camera != null) {
                camera.setDisplayOrientation(rotate);
            }
        }
        preview.setCameraRotation(rotate);

        return true;
    }

    public void start() throws Exception {
        // minimum time between raised frames, in milliseconds
        desiredFrameDuration = 1000.0f / (float) delegate.getTargetFrameRate();
        // enable the orientation event listener
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        } else {
            delegate.onErrorMessageLogged("Orientation event listener cannot detect orientation changes!");
        }

        // if we have selected an input device use it
        int inputDeviceId = -1;
        // A non-null id must be a decimal camera index, since parseInt throws
        // NumberFormatException otherwise before any device opens; "-1" behaves like null.
        String id = delegate.getInputDeviceId();
        if (id != null)
            inputDeviceId = Integer.parseInt(id);

        // check for front camera first
        if (inputDeviceId == -1)
            inputDeviceId = getFrontDeviceNumber();

        // otherwise check for back camera
        if (inputDeviceId == -1)
            inputDeviceId = getBackDeviceNumber();

        // otherwise, we can't stream!
        if (inputDeviceId == -1)
            throw new Exception("Device has no available cameras.");

        // open the device
        camera = Camera.open(inputDeviceId);
        // Recorded so setRotation reads the orientation of the device actually opened.
        cameraId = inputDeviceId;

        // get device parameters
        final Camera.Parameters parameters = camera.getParameters();

        parameters.setPreviewFormat(ImageFormat.NV21);

        // negotiate output size
        Camera.Size minSize = null;
        // Picks the supported size with the smallest |width - target| + |height - target|, and
        // ties keep the earlier size. E.g. target 640x480: 640x360 scores 120 and 800x600 scores
        // 280, so 640x360 wins.
        int minDiff = -1;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            final int diff = Math.abs(size.width - delegate.getTargetWidth()) + Math.abs(size.height - delegate.getTargetHeight());
            if (minDiff == -1 || diff < minDiff) {
                minDiff = diff;
                minSize = size;
            }
        }
        // Only reached when the supported size list is empty.
        if (minSize == null) {
            throw new Exception("No supported preview size.");
        }
        selectedWidth = minSize.width;
        selectedHeight = minSize.height;
        parameters.setPreviewSize(minSize.width, minSize.height);

        // set the fps range
        int selectedFps = (int) delegate.getTargetFrameRate();
        // selectedFps keeps the integer target unless a range is chosen below.
        int[] selectedFpsRange = null;
        int minFpsDiff = -1;
        // Ranges are in frames per second times 1000, so the target is scaled by 1000 and both
        // ends are scored; ties keep the earlier range. E.g. target 30: [15000,30000] scores 15000
        // and [30000,30000] scores 0 and wins.
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            int fpsDiff = (int) Math.abs(range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] - delegate.getTargetFrameRate() * 1000.0)
                + (int) Math.abs(range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - delegate.getTargetFrameRate() * 1000.0);
            if (minFpsDiff == -1 || fpsDiff < minFpsDiff) {
                minFpsDiff = fpsDiff;
                selectedFps = a.a(range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX], range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], 2, range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]) / 1000;
                selectedFpsRange = range;
            }
        }
        // With no ranges listed, the device's default range stays in place.
        if (selectedFpsRange != null) {
            parameters.setPreviewFpsRange(selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], selectedFpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        // check to see if we can enable autofocus
        String focusMode = null;
        // Only continuous-video focus is ever chosen; otherwise the focus mode is left as it is.
        final List<String> focusModes = parameters.getSupportedFocusModes();
        for (final String mode : focusModes) {
            if (mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                focusMode = mode;
        }
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }

        // update delegate
        final String inputNames[] = getInputNames();
        // Reports the negotiated size and rate before the parameters are applied to the camera.
        delegate.onSelectedVideoConfig(selectedWidth, selectedHeight, selectedFps);

        // configure the camera
        camera.setParameters(parameters);
        // Runs for each preview frame. Frames are dropped while an earlier one is still with the
        // delegate, while not capturing, or when less than desiredFrameDuration has passed; every
        // path that set isRaising clears it again.
        camera.setPreviewCallback((data, camera) -> {

            // Keeps at most one frame task queued on exec at a time.
            if (isRaising) return;

            isRaising = true;
            if (!isCapturing) {
                isRaising = false;
                return;
            }

            // skip frame if we shouldn't capture this frame
            final long timestamp = SystemClock.elapsedRealtime();
            // E.g. at 33.3 ms, a frame 20 ms after the last raised one is dropped, and one 34 ms
            // after passes and becomes the new lastTimestamp.
            if (lastTimestamp != -1 && timestamp - lastTimestamp < desiredFrameDuration) {
                isRaising = false;
                return;
            }
            lastTimestamp = timestamp;

            // raise
            exec.submit(() -> {
                try {
                    // Exceptions from onMedia are logged, not rethrown, and finally reopens the
                    // gate either way.
                    delegate.onMedia(data, selectedWidth, selectedHeight, bufferOrientation);
                } catch (Exception e) {
                    delegate.onErrorMessageLogged("Could not raise camera image.", e);
                } finally {
                    isRaising = false;
                }
            });
        });

        // inputNames is indexed by camera id, so this reports the label of the opened device.
        delegate.setInputDeviceId(Integer.toString(inputDeviceId), inputNames[inputDeviceId]);

        // attach the camera to the preview view
        preview.setCamera(camera);

        // rotation
        lastRotation = -1;
        // lastRotation was just reset, so this always recomputes using the opened cameraId and
        // sets the new camera's display orientation.
        setRotation(defaultDisplay);

        // start the camera
        isCapturing = true;
    }

    /**
     * Polls in 10 ms steps so that a frame already being raised finishes before the camera is
     * released.
     */
    public void stop() throws Exception {
        this.isCapturing = false;
        while(isRaising)
            Thread.sleep(10);

        // Detaches the preview before the device is released.
        preview.setCamera(null);

        if (camera != null) {
            // Clearing the callback first stops further frames during release; release and nulling
            // happen under threadLock so a concurrent setRotation sees either the live camera or
            // null.
            camera.setPreviewCallback(null);
            synchronized (threadLock) {
                camera.release();
                camera = null;
            }
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }
}
