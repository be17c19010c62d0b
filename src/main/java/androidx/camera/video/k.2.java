/*
 * Builds encoders on demand: every createEncoder call constructs a new EncoderImpl, and the
 * factory itself holds no state.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link EncoderFactory} that creates an {@link EncoderImpl} from the given
 * {@link EncoderConfig}.
 */
public final class k implements EncoderFactory {
    public k() {
    }

    @Override
    public Encoder createEncoder(Executor encoderExecutor,
            EncoderConfig encoderConfig, int inputIndex) throws InvalidConfigException {
        // Arguments pass through unchanged, and with no try block any InvalidConfigException
        // propagates to the caller.
        return new EncoderImpl(encoderExecutor, encoderConfig, inputIndex);
    }

    /**
     * The int argument is ignored.
     */
    public k(int unused) {
    }
}
