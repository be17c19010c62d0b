package de.oblelix.awf.core.provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data class to store the order id and the app id of the originating app together in a json file
 */
public class OrderIdHashWithOrigin {
    /**
     * The serialized names orderIdHash, srcAppId and targetActivity are the JSON keys that readers
     * of latestOrderId.txt see. Renaming them changes that file format.
     */
    @Expose
    @SerializedName("orderIdHash")
    private String orderIdHash;

    @Expose
    @SerializedName("srcAppId")
    private String srcAppId;

    @Expose
    @SerializedName("targetActivity")
    private String targetActivity;

    /**
     * srcAppId receives the writing activity's package name, and targetActivity its class name.
     */
    public OrderIdHashWithOrigin(String orderIdHash, String srcAppId, String targetActivity) {
        this.orderIdHash = orderIdHash;
        this.srcAppId = srcAppId;
        this.targetActivity = targetActivity;
    }

    public String getOrderIdHash() {
        return orderIdHash;
    }

    public String getSrcAppId() {
        return srcAppId;
    }

    public String getTargetActivity() {
        return targetActivity;
    }
}
