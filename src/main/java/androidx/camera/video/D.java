package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Implementation of {@link MediaScannerConnection.OnScanCompletedListener} that hands the
 * scanned path and URI to {@link Recorder.RecordingRecord}.
 */
public final class D implements MediaScannerConnection.OnScanCompletedListener {
    public D() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when the file was not added to the media database; it is
        // forwarded as is.
        Recorder.RecordingRecord.a(path, uri);
    }

    public D(int unused) {
    }
}
