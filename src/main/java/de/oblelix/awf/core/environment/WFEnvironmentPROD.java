/*
 * Environment of type PROD, which EnvEvaluation returns for any unrecognised name: links come from
 * the plain string resources, and the info text is empty, so no label names it.
 */
package de.oblelix.awf.core.environment;

import android.content.Context;

import de.oblelix.awf.core.R;

/**
 * Represents the PROD WF environment.
 */
public class WFEnvironmentPROD extends WFEnvironmentAbstract {

    @Override
    public EnvironmentType getEnvironment() {
        return EnvironmentType.PROD;
    }

    @Override
    public String getLink(Context context) {
        return context.getString(R.string.wf_link);
    }

    @Override
    public String getInfoText() {
        return "";
    }

    @Override
    public String getCCILink(Context context) {
        return context.getString(R.string.cci_link_nl);
    }
}
