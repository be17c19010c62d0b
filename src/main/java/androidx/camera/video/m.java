package androidx.camera.video;

import androidx.core.util.Consumer;

/**
 * Implementation of {@link Consumer} that hands the given
 * {@link VideoSpec.Builder} to {@link Recorder}.
 */
public final class m implements Consumer<VideoSpec.Builder> {
    public m() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void accept(VideoSpec.Builder t) {
        // The caller's builder itself is passed, so changes Recorder.i makes remain visible.
        Recorder.i(t);
    }

    public m(int unused) {
    }
}
