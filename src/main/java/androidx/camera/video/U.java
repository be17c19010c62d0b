package androidx.camera.video;

import androidx.camera.core.p;

import java.util.List;

public final class U {

    /**
     * Returns a list holding the one given object.
     */
    public static <T> List<T> a(T object) {
        // T is inferred per call; null and mutability behavior come from p.a.
        return p.a(object);
    }
}
