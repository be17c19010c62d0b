/*
 * Builds the per-request HTTP header map for the app. It holds the application ID and version from
 * string resources, the fixed operating system name "Android", the OS release from
 * Build.VERSION.RELEASE and the security type from CoreConfig, each under a three-letter key from
 * HttpHeaderKeys. getHTTPHeaderWithAppData builds the map, passes it through validateHeaders and
 * returns it.
 */
package de.oblelix.awf.core.ui.web_filiale;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class WFHTTPHeader {
    public static final String TAG = WFHTTPHeader.class.getSimpleName();

    /**
     * Short key names under which each value goes into the header map.
     */
    public static class HttpHeaderKeys {
        /**
         * Application ID in HTTP header sent per request
         */
        public static final String APP_ID_KEY = "aid";

        /**
         * App version  in HTTP header sent per request
         */
        public static final String APP_VERSION_KEY = "apv";

        /**
         * Operating system in HTTP header sent per request
         */
        public static final String OPERATING_SYSTEM_KEY = "ops";

        /**
         * OS Version in HTTP header sent per request
         */
        public static final String OS_VERSION_KEY = "osv";

        /**
         * Security type in HTTP header sent per request
         */
        public static final String SECURITY_TYPE_KEY = "sct";
    }


    @NonNull
    public static Map<String, String> getApplicationHeaderData(Context app) {
        // The map is created before the null check, so a null context yields an empty map rather
        // than null, keeping the NonNull contract.
        HashMap<String, String> functionHeaderMap = new HashMap<>();

        if (app != null) {
            String appId = app.getString(R.string.APPLICATION_ID);
            String appVersion = app.getString(R.string.APP_VESION_NAME);
            String authenticationType = CoreConfig.getSecurityType(app);

            functionHeaderMap.put(HttpHeaderKeys.APP_ID_KEY, appId);
            functionHeaderMap.put(HttpHeaderKeys.APP_VERSION_KEY, appVersion);
            functionHeaderMap.put(HttpHeaderKeys.OPERATING_SYSTEM_KEY, "Android");
            functionHeaderMap.put(HttpHeaderKeys.OS_VERSION_KEY, Build.VERSION.RELEASE);
            // All five entries are put together, so a non-null context gives a map with exactly
            // these five keys.
            functionHeaderMap.put(HttpHeaderKeys.SECURITY_TYPE_KEY, authenticationType);
        }

        return functionHeaderMap;
    }

    public static void validateHeaders(Map<String, String> headerMap) {
        final String appDataHeader = headerMap.get(HttpHeaderKeys.APP_ID_KEY);
        final String apVersionHeader = headerMap.get(HttpHeaderKeys.APP_VERSION_KEY);
        final String operatingSystemHeader = headerMap.get(HttpHeaderKeys.OPERATING_SYSTEM_KEY);
        final String osVersionHeader = headerMap.get(HttpHeaderKeys.OS_VERSION_KEY);
        final String securityHeader = headerMap.get(HttpHeaderKeys.SECURITY_TYPE_KEY);
    }

    public static Map<String, String> getHTTPHeaderWithAppData(Context context) {
        final Map<String, String> appData = getApplicationHeaderData(context);
        validateHeaders(appData);

        // This is the same map returned by getApplicationHeaderData: a mutable HashMap with no
        // fixed key order.
        return appData;
    }
}
