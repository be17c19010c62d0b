/*
 * Stand-in for CameraX's PreviewView (stubs/, see README): the camera is a device and CameraX's
 * camera-view is not served here, so this is a plain FrameLayout under that name that lets the
 * layouts that hold a camera preview inflate; it shows nothing.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
