/*
 * Environment of type UAT: the base and CCI links come from UAT-specific string resources, the
 * info text is "UAT", and the rest uses the shared defaults.
 */
package de.oblelix.awf.core.environment;

import android.content.Context;

import de.oblelix.awf.core.R;

public final class WFEnvironmentUAT extends WFEnvironmentAbstract {

    @Override
    public EnvironmentType getEnvironment() {
        return EnvironmentType.UAT;
    }

    @Override
    public String getLink(Context context) {
        return context.getString(R.string.wf_link_uat);
    }

    @Override
    public String getInfoText() {
        return "UAT";
    }

    @Override
    public String getCCILink(Context context) {
        return context.getString(R.string.cci_link_uat_nl);
    }
}
