/*
 * QIT environment. Its main, next and CCI links come from the partner's _qit_url, _next_qit_url
 * and _cci_qit_url string resources, and its access credentials come from _access_qit_1 and
 * _access_qit_2.
 */
package de.oblelix.flatexde.env;

import android.content.Context;

import de.oblelix.awf.core.environment.EnvironmentType;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

public final class WFEnvironmentQIT extends WFEnvironmentAbstract
{
    public static final String TAG = WFEnvironmentQIT.class.getSimpleName();

    public WFEnvironmentQIT()
    {
    }

    @Override /* WFEnvironment */
    public EnvironmentType getEnvironment()
    {
        return EnvironmentType.QIT;
    }

    @Override
    public String getInfoText()
    {
        return "QIT";
    }

    @Override
    public String getLink(final Context context)
    {
        return getResourceString(context, "_qit_url");
    }

    @Override
    public String getNextLink(final Context context)
    {
        final String url = getResourceString(context, "_next_qit_url");

        // An absent or empty next link falls back to the plain QIT link.
        if (null != url && !url.isEmpty())
        {
            final CoreConfig coreConfig = new CoreConfig();
            if (coreConfig.isBetaActive(context))
            {
                final String betaValue = coreConfig.getBetaValue(context);
                // The beta value is inserted before the final slash, e.g. "x/app/" with beta "3"
                // becomes "x/app-beta-3/".
                return url.replaceAll("/$", "") + "-beta-" + betaValue + "/";
            }

            return url;
        } else
        {
            return getLink(context);
        }
    }

    @Override
    public String getCCILink(final Context context)
    {
        return getResourceString(context, "_cci_qit_url");
    }

    @Override
    public String getHTAccessUsername(Context context)
    {
        return resolveEncodedV1(context, "_access_qit_1");
    }

    @Override
    public String getHTAccessPassword(Context context)
    {
        return resolveEncodedV2(context, "_access_qit_2");
    }
}
