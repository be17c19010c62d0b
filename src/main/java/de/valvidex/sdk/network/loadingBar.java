package de.valvidex.sdk.network;

import de.valvidex.android.eid.network.EidError;

/**
 * An error of a backend call: a response other than 2xx, or a failure without response. The
 * details are those of {@link EidError}.
 */
public class loadingBar {

    public final EidError error;

    public loadingBar(EidError error) {
        this.error = error;
    }

    public static <T> loadingBar from(retrofit2.Response<T> response) {
        return new loadingBar(EidError.from(response));
    }

    public static loadingBar from(Throwable failure) {
        return new loadingBar(EidError.from(failure));
    }
}
