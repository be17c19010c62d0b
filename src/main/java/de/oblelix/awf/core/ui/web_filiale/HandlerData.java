/*
 * Gson fills these fields from the JSON keys "url", "onCLose", "script" and "urlHandler", the last
 * as an array of UrlHandler. Absent keys leave a field null. The getters return the stored values
 * directly, so the array handed out is the object's own.
 */
package de.oblelix.awf.core.ui.web_filiale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data for opening a window, parsed from JSON in {@link EventHandler#openWindowWithHandler(String)}.
 */
public class HandlerData implements Serializable {
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("onCLose")
    @Expose
    private String onCLose;

    @SerializedName("script")
    @Expose
    private String script;

    @SerializedName("urlHandler")
    @Expose
    private UrlHandler[] urlHandlers;

    public String getOnCLose() {
        return onCLose;
    }

    public String getScript() {
        return script;
    }

    public String getUrl() {
        return url;
    }

    public UrlHandler[] getUrlHandlers() {
        return urlHandlers;
    }
}
