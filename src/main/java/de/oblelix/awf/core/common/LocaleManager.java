/*
 * Picks and applies the app's UI language. updateLocale reads the contract partner stored in
 * CoreConfig and maps it to a language: the DE and AT keys give German, NL Dutch, ES Spanish, and
 * anything else returns the context unchanged. createLocalizedContext does the switching, and
 * reset applies the device's system language the same way. getCountry and getSimCountry report the
 * SIM's country code in lower case, or an empty string when none is available.
 */
package de.oblelix.awf.core.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import de.oblelix.awf.core.ui.helpers.CoreConfig;

import java.util.Locale;

public class LocaleManager {

    public static final String TAG = "LocaleManager";

    public static String getSimCountry(TelephonyManager telMgr) {
        if(telMgr == null || telMgr.getSimCountryIso() == null) {
            return "";
        }
        return telMgr.getSimCountryIso().toLowerCase();
    }

    /**
     * countryCode is used as a language code, e.g. "de". Besides returning a new configuration
     * context, the same configuration is applied to the original resources with
     * updateConfiguration, so the passed context is switched too.
     */
    public static Context createLocalizedContext(Context context, String countryCode) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(countryCode.toLowerCase()));
        Context ctx = context.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, displayMetrics);
        return ctx;
    }

    public static String getCountry(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return getSimCountry(telMgr);
    }

    /**
     * Reads the system resources, so a language set on the app's own resources through
     * createLocalizedContext does not change this result.
     */
    public static String getSystemLanguage() {
        return Resources.getSystem().getConfiguration().locale.getLanguage().toLowerCase();
    }

    /**
     * The returned context is discarded; only the updateConfiguration effect on the given
     * context's resources remains.
     */
    public static void reset(Context context) {
        String systemLanguage = getSystemLanguage();
        createLocalizedContext(context, systemLanguage);
    }

    public static Context updateLocale(Context context) {
        if (context == null) return null;
        CoreConfig coreConfig = new CoreConfig();
        String contractPartner = coreConfig.getContractPartner(context);
        if (Contract.MIMEVEL_DE.equals(contractPartner) || Contract.MIMEVEL_AT.equals(contractPartner)) {
            return createLocalizedContext(context, "de");
        } else if (Contract.MIMEVEL_NL.equals(contractPartner)) {
            return createLocalizedContext(context, "nl");
        } else if (Contract.MIMEVEL_ES.equals(contractPartner)) {
            return createLocalizedContext(context, "es");
        } else {
            return context;
        }
    }
}
