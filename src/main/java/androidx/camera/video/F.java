package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Consumer of the URI of a saved recording that hands it to {@link Recorder.RecordingRecord}.
 */
public final class F implements Consumer<Uri> {
    public F() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void accept(Uri t) {
        // The Uri is forwarded unchanged, null included; no check happens here.
        Recorder.RecordingRecord.b(t);
    }

    public F(int unused) {
    }
}
