package androidx.camera.video;

import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.OutputStorageImpl;

/**
 * Implementation of {@link OutputStorage.Factory} that wraps the given
 * {@link OutputOptions} into an {@link OutputStorageImpl}.
 */
public final class l implements OutputStorage.Factory {
    public l() {
    }

    @Override
    public OutputStorage create(OutputOptions outputOptions) {
        // A new OutputStorageImpl per call; the options are handed over without being checked
        // here.
        return new OutputStorageImpl(outputOptions);
    }

    public l(int unused) {
    }
}
