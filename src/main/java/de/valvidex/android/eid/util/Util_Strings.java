package de.valvidex.android.eid.util;

import android.content.Context;

import de.valvidex.sdk.util.StringResources;

/**
 * Texts of the eID part: the server's translation of a key, else the local text, looked up as the
 * SDK's texts are (StringResources).
 */
public class Util_Strings {

    public static final String LOCAL_KEY_EID_SOCKET_CONNECTION_TIMED_OUT = "The connection timed out. Please try again.";

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        return StringResources.getStringWithDefault(context, key, defaultValue);
    }
}
