/*
 * Rejects a promise with a new Exception carrying the given message.
 */
package fm.liveswitch;

public final class PromiseRejecter {

    public static void rejectWithMessage(java.lang.String message, fm.liveswitch.Promise promise) {
        promise.reject(new Exception(message));
    }

}
