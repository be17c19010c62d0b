package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

/**
 * A no-op {@link VideoOutput}, which notifies the {@link SurfaceRequest}
 * that there is no surface provided.
 */
public final class X implements VideoOutput {
    public X() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // The boolean result is discarded; every request is declined, so no frames reach this
        // output.
        surfaceRequest.willNotProvideSurface();
    }

    public X(int unused) {
    }
}
