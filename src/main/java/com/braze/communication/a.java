/*
 * Connects and rejects any status outside 200–299 with com.braze.exceptions.a, which carries the
 * code and URL. Otherwise it returns the body, gunzipped when the content encoding is gzip and
 * buffered otherwise.
 */
package com.braze.communication;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import kotlin.text.StringsKt;

public final class a {
    public static final FilterInputStream a(HttpURLConnection connection) throws com.braze.exceptions.a, IOException {
        int constant = b.b;
        connection.connect();
        int responseCode = connection.getResponseCode();
        // The division groups codes by hundreds: 204 gives 2 and passes, and 304 gives 3 and
        // throws.
        int i = responseCode / 100;
        if (i != 2) {
            throw new com.braze.exceptions.a("Bad HTTP response code from Braze: [" + responseCode + "] to url: " + connection.getURL());
        }
        return StringsKt.equals("gzip", connection.getContentEncoding(), true) ? new GZIPInputStream(connection.getInputStream()) : new BufferedInputStream(connection.getInputStream());
    }
}
