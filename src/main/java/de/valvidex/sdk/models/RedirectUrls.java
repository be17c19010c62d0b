/*
 * Holds a success URL and a failure URL. Gson reads and writes them under the JSON keys given by
 * the annotations.
 */
package de.valvidex.sdk.models;

import com.google.gson.annotations.SerializedName;

public class RedirectUrls {

    public void setFailureUrl(String failureUrl) {
        this.failureUrl = failureUrl;
    }

    public void setSucessUrl(String sucessUrl) {
        this.sucessUrl = sucessUrl;
    }

    /**
     * Gson uses the key android.successURL in JSON, not the field name sucessUrl.
     */
    @SerializedName("android.successURL")
    String sucessUrl;

    @SerializedName("android.failureURL")
    String failureUrl;

    public String getFailureUrl() {
        return failureUrl;
    }

    public String getSucessUrl() {
        return sucessUrl;
    }

    public RedirectUrls(String sucessUrl, String failureUrl) {
        this.sucessUrl = sucessUrl;
        this.failureUrl = failureUrl;
    }
}
