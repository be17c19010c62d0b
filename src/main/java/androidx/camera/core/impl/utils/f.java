package androidx.camera.core.impl.utils;

import androidx.arch.core.util.Function;

/**
 * A Function which applies {@link RedirectableLiveData#d(Object)}.
 */
public final class f implements Function<Object, Object> {
    public f() {
    }

    /** Unwraps the object using {@link RedirectableLiveData#d(Object)}. */
    @Override
    public Object apply(Object input) {
        return RedirectableLiveData.d(input);
    }

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public f(int unused) {
    }
}
