package de.oblelix.awf.core.environment;

import android.content.Context;

/**
 * Represents the custom WF environment.
 */
public final class WFEnvironmentCustom extends WFEnvironmentAbstract {

    /**
     * Must match this class's fully qualified name; update it when the class is moved or renamed.
     */
    public static final String CLASS_NAME = "de.oblelix.awf.core.environment.WFEnvironmentCustom";

    /**
     * The url to use.
     */
    public final String url;

    /**
     * Constructor of this class.
     *
     * @param url The url to use
     */
    public WFEnvironmentCustom(String url) {
        super();
        // Stored as given, so getPasswordLostLink depends on the caller's URL ending with a slash.
        this.url = url;
    }

    @Override
    public EnvironmentType getEnvironment() {
        return EnvironmentType.CUSTOM;
    }

    @Override
    public String getLink(Context context) {
        return url;
    }

    @Override
    public String getInfoText() {
        return "URL";
    }

    @Override
    public String getCCILink(Context context) {
        // The custom URL serves as both the main link and the CCI link.
        return url;
    }

}
