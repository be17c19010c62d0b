package de.oblelix.awf.core.ui.web_filiale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A URL with its script, part of {@link HandlerData}.
 */
public class UrlHandler implements Serializable {
    /**
     * Only Gson fills these fields, since there is no constructor or setter. A key missing from
     * the JSON leaves its value null.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("script")
    @Expose
    private String script;

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return The script
     */
    public String getScript() {
        return script;
    }
}
