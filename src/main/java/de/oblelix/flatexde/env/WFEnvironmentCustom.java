/*
 * Environment for a URL given at runtime, as EnvEvaluation builds it from a "test:url:" value. The
 * same URL serves as both the main link and the CCI link, and no string resources are consulted
 * for either.
 */
package de.oblelix.flatexde.env;

import android.content.Context;

import de.oblelix.awf.core.environment.EnvironmentType;

public final class WFEnvironmentCustom extends WFEnvironmentAbstract
{
    public final String url;

    public WFEnvironmentCustom(final String url)
    {
        this.url = url;
    }

    @Override /* WFEnvironment */
    public EnvironmentType getEnvironment()
    {
        return EnvironmentType.CUSTOM;
    }

    @Override /* WFEnvironment */
    public String getInfoText()
    {
        return "URL";
    }

    @Override /* WFEnvironment */
    public String getLink(final Context context)
    {
        return url;
    }

    @Override /* WFEnvironment */
    public String getCCILink(final Context context)
    {
        return url;
    }
}
