package de.oblelix.awf.core.environment;

import android.content.Context;

import java.io.Serializable;

/**
 * The different environments of WF.
 */
public interface WFEnvironment extends Serializable {

    /**
     * Returns the EnvironmentType of the WF environment.
     *
     * @return EnvironmentType
     */
    EnvironmentType getEnvironment();

    /**
     * Returns the url of the WF environment.
     *
     * @return String of the WF environment
     */
    String getLink(Context context);

    /**
     * Returns the url for the next of the WF environment.
     *
     * @return String of the WF environment
     */
    String getNextLink(Context context);

    /**
     * Returns the url for the lost password page of the WF environment.
     *
     * @return String of the WF environment
     */
    String getPasswordLostLink(Context context);

    /**
     * Returns the hint text about lost password on the native login page.
     *
     * @return resource id of the hint text
     */
    int getPasswordLostHintTextNativeLoginPage(Context context);

    /**
     * Returns the url of the data protection page.
     *
     * @return String of the WF environment
     */
    String getDataProtectionUrl(Context context);

    /**
     * Returns the url of the imprint page.
     *
     * @param context android context
     * @return String of the WF environment
     */
    String getImprintUrl(Context context);

    /**
     * Returns the url of the help page.
     *
     * @return String of the WF environment
     */
    String getHelpLink(Context context);

    /**
     * Returns the CCI url of the WF environment.
     *
     * @return String of the WF environment
     */
    String getCCILink(Context context);

    /**
     * Returns a short text naming the chosen WF environment.
     *
     * @return String
     */
    String getInfoText();

    /**
     * Returns the user name for the HTTPAcess protected WF environment.
     *
     * @return String of the WF environment
     */
    String getHTAccessUsername(Context context);

    /**
     * Returns the password for the HTTPAcess protected WF environment.
     *
     * @return String of the WF environment
     */
    String getHTAccessPassword(Context context);

}
