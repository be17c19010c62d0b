/*
 * Adapts a Retrofit callback into two hooks. Successful responses go to handleResponse with their
 * body, and both HTTP errors and transport failures go to handleError as a loadingBar.
 */
package de.valvidex.sdk.network;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> thisCall, Response<T> response) {
        // isSuccessful covers status 200 to 299; any other status, such as 404, goes to the error
        // branch.
        if (response.isSuccessful()) {
            try {
                handleResponse(response.body(), response);
            } catch (IOException e) {
                // handleResponse may throw IOException, which is wrapped unchecked here and
                // rethrown on the callback thread, not passed to handleError.
                throw new RuntimeException(e);
            }
        } else {
            handleError(loadingBar.from(response));
        }
    }

    @Override
    public void onFailure(Call<T> thisCall, Throwable t) {
        // Network or conversion failures reach the same handleError as HTTP errors, built through
        // loadingBar.from.
        handleError(loadingBar.from(t));
    }

    public abstract void handleError(loadingBar error);

    public abstract void handleResponse(T responseBody, Response response) throws IOException;
}
