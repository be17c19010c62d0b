package androidx.camera.video;

/**
 * Factory to provide {@link StringBuilder}.
 */
public final class G {

    /**
     * Returns a new {@link StringBuilder} with the provided input.
     */
    public static StringBuilder a(String input) {
        // A null input appends the text "null" rather than throwing.
        return new StringBuilder().append(input);
    }
}
