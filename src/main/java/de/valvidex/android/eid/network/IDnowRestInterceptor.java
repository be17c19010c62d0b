package de.valvidex.android.eid.network;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that hands every REST call to {@link IDnowRestClient}
 */
public final class IDnowRestInterceptor implements Interceptor {

    public IDnowRestInterceptor() {
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public IDnowRestInterceptor(int i) {
    }

    /**
     * This method is called whenever a REST call is performed
     * @param chain Interceptor.Chain to intercept REST call
     * @return Response of the call
     */
    @Override
    public final Response intercept(Chain chain) {
        // Holds no state. The response for every call comes from IDnowRestClient.intercept.
        return IDnowRestClient.intercept(chain);
    }
}
