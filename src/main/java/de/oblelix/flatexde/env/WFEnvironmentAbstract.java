/*
 * Shared base for the environment classes. It looks up per-partner string resources whose names
 * are the stored contract partner plus a suffix, and it builds the links and credentials that
 * WFEnvironment asks for. Subclasses supply getLink and the other abstract members. Here
 * getNextLink falls back to getLink, and getPasswordLostLink lets CoreConfig pick between the two.
 * A missing resource comes back as null, and an encoded value is decoded only when it is present
 * and non-empty.
 */
package de.oblelix.flatexde.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.oblelix.awf.core.common.Base64Decoder;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

/**
 * Base class for the WFEnvironments. Resolves the environment's string resources
 * for the selected contract partner.
 */
public abstract class WFEnvironmentAbstract implements WFEnvironment
{
    public static final String TAG = WFEnvironmentAbstract.class.getSimpleName();

    /**
     * @param context
     * @param resourceName suffix of the string resource name, appended to the contract partner
     * @return the resource string, or null if there is none
     */
    public String getResourceString(final Context context, final String resourceName)
    {
        // The preferences are read twice. The partner stored in the default preferences names the
        // preferences file opened here. That file's own contract_partner entry, or defaultPartner,
        // then supplies the resource prefix.
        final SharedPreferences prefsReg = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "contract_partner",
                        defaultPartner),
                Context.MODE_PRIVATE);

        // The resource name is the partner plus the suffix, e.g. "contract_mimevel_de" +
        // "_prod_url" gives "contract_mimevel_de_prod_url".
        final int resourceId = context.getResources().getIdentifier(
                prefsReg.getString("contract_partner", defaultPartner) + resourceName,
                "string",
                context.getPackageName()
        );

        if (resourceId != 0) // returns 0 if resourceId is not found
        {
            return context.getString(resourceId);
        }

        return null;
    }

    /**
     * Returns null for a missing or empty resource without calling the decoder, and otherwise
     * passes the value through decodeV1; resolveEncodedV2 does the same with decodeV2.
     */
    public String resolveEncodedV1(final Context context, final String id)
    {
        final String result = getResourceString(context, id);

        if (null == result || result.isEmpty())
        {
            return null;
        }

        return Base64Decoder.decodeV1(result);

    }

    public String resolveEncodedV2(final Context context, final String id)
    {
        final String result = getResourceString(context, id);

        if (null == result || result.isEmpty())
        {
            return null;
        }

        return Base64Decoder.decodeV2(result);
    }

    /**
     * Reads the partner straight from the default preferences and returns the raw id, which is 0
     * when no such string resource exists.
     */
    public final int getResourceId(Context context, String resourceName)
    {
        final SharedPreferences prefsReg = PreferenceManager.getDefaultSharedPreferences(context);
        return context.getResources().getIdentifier(
                prefsReg.getString("contract_partner", defaultPartner) + resourceName,
                "string",
                context.getPackageName());
    }

    /**
     * Default for environments without a separate next link; DIT, QIT, UAT and PROD override it.
     */
    @Override
    public String getNextLink(final Context context)
    {
        return getLink(context);
    }

    @Override
    public String getPasswordLostLink(Context context)
    {
        final CoreConfig coreConfig = new CoreConfig();

        // The recovery action is appended with no separator, so the chosen base link must supply
        // any trailing slash.
        if (coreConfig.useWFNext(context))
        {
            return getNextLink(context) + "passwordRecoveryFormAction.do";
        }

        return getLink(context) + "passwordRecoveryFormAction.do";
    }

    /**
     * Null means no HTTP access credentials; only subclasses that override these methods return
     * values.
     */
    @Override
    public String getHTAccessPassword(Context context)
    {
        return null;
    }

    @Override
    public String getHTAccessUsername(Context context)
    {
        return null;
    }

    @Override
    public String getImprintUrl(Context context)
    {
        return getResourceString(context, "_imprint_url");
    }

    @Override
    public String getDataProtectionUrl(Context context)
    {
        return getResourceString(context, "_dataprotection_url");
    }

    @Override
    public String getHelpLink(Context context)
    {
        return getResourceString(context, "_help_link");
    }

    @Override
    public int getPasswordLostHintTextNativeLoginPage(Context context)
    {
        // Returns a resource id, not text, and 0 if the partner has no _login_problems string.
        return getResourceId(context, "_login_problems");
    }
    /**
     * Prefix used whenever no contract partner is stored.
     */
    public static final String defaultPartner = "contract_mimevel_de";
}
