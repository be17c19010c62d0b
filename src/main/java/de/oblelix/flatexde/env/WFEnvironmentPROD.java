/*
 * Production environment, and the one EnvEvaluation returns for null or unrecognised values; it
 * has empty info text and takes its links from the partner's _prod_url, _next_prod_url and
 * _cci_prod_url string resources.
 */
package de.oblelix.flatexde.env;

import android.content.Context;

import de.oblelix.awf.core.environment.EnvironmentType;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

public class WFEnvironmentPROD extends WFEnvironmentAbstract
{
    public static final String TAG = WFEnvironmentPROD.class.getSimpleName();

    public WFEnvironmentPROD()
    {
    }

    @Override /* WFEnvironment */
    public EnvironmentType getEnvironment()
    {
        return EnvironmentType.PROD;
    }

    @Override
    public String getInfoText()
    {
        return "";
    }

    @Override
    public String getLink(final Context context)
    {
        return getResourceString(context, "_prod_url");
    }

    @Override
    public String getNextLink(final Context context)
    {
        final String url = getResourceString(context, "_next_prod_url");

        // If the next link is null or empty, the method returns the plain production link instead.
        if (null != url && !url.isEmpty())
        {
            final CoreConfig coreConfig = new CoreConfig();
            if (coreConfig.isBetaActive(context))
            {
                final String betaValue = coreConfig.getBetaValue(context);
                // Only a single trailing slash is removed, e.g. "x/app/" with beta value "2"
                // becomes "x/app-beta-2/", and "x/app" gives the same result.
                return url.replaceAll("/$", "") + "-beta-" + betaValue + "/";
            }

            return url;
        } else
        {
            return getLink(context);
        }
    }

    @Override
    public String getCCILink(Context context)
    {
        return getResourceString(context, "_cci_prod_url");
    }

    @Override
    public String getHTAccessUsername(Context context)
    {
        // Both credentials are decoded from encoded resources and are null when the resource is
        // missing or empty.
        return resolveEncodedV1(context, "_access_prod_1");
    }

    @Override
    public String getHTAccessPassword(Context context)
    {
        return resolveEncodedV2(context, "_access_prod_2");
    }
}
