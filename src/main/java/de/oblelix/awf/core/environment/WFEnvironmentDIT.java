/*
 * Environment of type DIT: the base and CCI links come from DIT-specific string resources, the
 * info text is "DIT", and everything else uses the shared defaults.
 */
package de.oblelix.awf.core.environment;

import android.content.Context;

import de.oblelix.awf.core.R;

/**
 * Represents the DIT WF environment.
 */
public final class WFEnvironmentDIT extends WFEnvironmentAbstract {

    @Override
    public EnvironmentType getEnvironment() {
        return EnvironmentType.DIT;
    }

    @Override
    public String getLink(Context context) {
        return context.getString(R.string.wf_link_dit);
    }

    @Override
    public String getInfoText() {
        return "DIT";
    }

    @Override
    public String getCCILink(Context context) {
        return context.getString(R.string.cci_link_dit_nl);
    }
}
