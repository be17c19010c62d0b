/*
 * Supplies defaults shared by the environment classes: links built on the subclass's getLink, page
 * URLs read from string resources, and access credentials read from optional resources and
 * decoded. Subclasses provide only the type, base link, info text and CCI link.
 */
package de.oblelix.awf.core.environment;

import android.content.Context;
import android.content.res.Resources;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.Base64Decoder;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

/**
 * The abstract WF environment.
 */
public abstract class WFEnvironmentAbstract implements WFEnvironment {

    public static final String TAG = "WFEnvironmentAbstract";

    /**
     * Try to read a resource string.
     *
     * @param context Context
     * @param resId   int
     * @return The string, or an empty string if the resource is missing
     */
    public final String getResourceString(Context context, int resId) {
        // Turns a missing resource into an empty string, so callers can test isEmpty() instead of
        // catching the exception.
        String resourceString;
        try {
            resourceString = context.getString(resId);
        } catch (Resources.NotFoundException nfe) {
            resourceString = "";
        }
        return resourceString;
    }

    @Override
    public String getPasswordLostLink(Context context) {
        // Both branches append the page name directly, so the base link must end with a separator;
        // with the default getNextLink both give the same result, e.g. base "X/" yields
        // "X/passwordRecoveryFormAction.do".
        if (new CoreConfig().useWFNext(context)) {
            return getNextLink(context) + "passwordRecoveryFormAction.do";
        } else {
            return getLink(context) + "passwordRecoveryFormAction.do";
        }
    }

    @Override
    public String getNextLink(Context context) {
        return getLink(context);
    }

    @Override
    public String getDataProtectionUrl(Context context) {
        return context.getString(R.string.dataprotection_url);
    }

    @Override
    public String getImprintUrl(Context context) {
        return context.getString(R.string.imprint_url);
    }

    @Override
    public String getHelpLink(Context context) {
        return context.getString(R.string.help_link);
    }

    @Override
    public String getHTAccessUsername(Context context) {
        String access1 = getResourceString(context, R.string.access_1);
        String username;
        // A missing or empty resource yields null, so callers get null when no username is
        // configured.
        if (!access1.isEmpty()) {
            username = Base64Decoder.decodeV1(access1);
        } else {
            username = null;
        }
        return username;
    }

    @Override
    public String getHTAccessPassword(Context context) {
        String access2 = getResourceString(context, R.string.access_2);
        String password;
        if (!access2.isEmpty()) {
            // Same rule as the username, but using the second decoder method.
            password = Base64Decoder.decodeV2(access2);
        } else {
            password = null;
        }
        return password;
    }

    @Override
    public int getPasswordLostHintTextNativeLoginPage(Context context) {
        // Looked up by name in the running app's package, so an app can supply its own text;
        // getIdentifier returns 0 when no such string exists.
        return context.getResources().getIdentifier("login_problems_message", "string",
                context.getPackageName());
    }
}
