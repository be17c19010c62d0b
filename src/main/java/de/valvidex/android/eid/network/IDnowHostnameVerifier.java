package de.valvidex.android.eid.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Checks host names through {@link IDnowOkHttpFactory}
 */
public final class IDnowHostnameVerifier implements HostnameVerifier {

    public IDnowHostnameVerifier() {
    }

    /**
     * The int argument is ignored; both constructors build the same verifier.
     */
    public IDnowHostnameVerifier(int i) {
    }

    /**
     * This method is called when we want to validate the host name
     * @param hostname the hostname of the URL that we´re trying to connect to
     * @param sslSession SSLSession used on the connection to host
     * @return true if host name is valid
     */
    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        // Holds no state. IDnowOkHttpFactory.Companion.verifyHostname alone decides, so any change
        // to the check belongs there.
        return IDnowOkHttpFactory.Companion.verifyHostname(hostname, sslSession);
    }
}
