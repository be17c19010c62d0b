package de.oblelix.awf.core.ui.web_filiale;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import de.oblelix.awf.core.keystore.KeyPairGeneratorWF;
import de.oblelix.awf.core.provider.OrderIdHandler;
import de.oblelix.awf.core.provider.PPTanUserDataHandler;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

import java.io.Serializable;
import java.security.Key;
import java.security.KeyPair;

public class EventHandler implements Serializable {
    public static final String TAG = EventHandler.class.getName();

    /**
     * Private key
     */
    public Key privateKey = null;

    /**
     * CoreActivity
     */
    public transient CoreActivity activity;

    /**
     * Constructor
     *
     * @param activity CoreActivity
     */
    public EventHandler(CoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Attach activity
     *
     * @param activity Current activity
     */
    public void attach(CoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Event Handler - {@link CoreActivity#openWindow(String, HandlerData)}
     *
     * @param url URL
     */
    @JavascriptInterface
    public void openWindow(String url) {
        activity.openWindow(url, null);
    }

    /**
     * Event Handler - {@link CoreActivity#openWindow(String, HandlerData)}
     *
     * @param handlerDataAsString JSON String
     */
    @JavascriptInterface
    public void openWindowWithHandler(String handlerDataAsString) {
        // JSON keys map to fields through HandlerData's @SerializedName names.
        final HandlerData handlerData = new Gson().fromJson(handlerDataAsString, HandlerData.class);
        activity.openWindow(handlerData.getUrl(), handlerData);
    }

    /**
     * Event Handler - opens the URL in an external app, if it has a host
     *
     * @param url URL
     */
    @JavascriptInterface
    public void openExternalURL(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Only URIs with a host are opened. A relative path such as "x/y" has no host and is
            // ignored.
            if (uri.getHost() == null) return;

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ex) {
            Log.w(TAG, "Could not open external URL", ex);
        }
    }

    /**
     * Event Handler - {@link CoreActivity#processContent(String)}
     *
     * @param content Content data
     */
    @JavascriptInterface
    public void processContent(String content) {
        activity.processContent(content);
    }

    /**
     * Event Handler - {@link CoreActivity#processEvent(String)}
     *
     * @param event Event
     */
    @JavascriptInterface
    public void processEvent(String event) {
        activity.processEvent(event);
    }

    /**
     * Event Handler - {@link OrderIdHandler#saveOrderId}
     *
     * @param orderId Order number
     */
    @JavascriptInterface
    public void orderInformation(String orderId) {
        OrderIdHandler.saveOrderId(activity, orderId);
    }

    /**
     * Event Handler - {@link PPTanUserDataHandler#savePPTanUserData}
     *
     * @param ppTanUserData PPTanUserData
     */
    @JavascriptInterface
    public void ppTanUserData(String ppTanUserData) {
        PPTanUserDataHandler.savePPTanUserData(activity, ppTanUserData);
    }

    /**
     * Event Handler - {@link CoreActivity#switchToNext(String)}
     *
     * @param nextUrl URL
     */
    @JavascriptInterface
    public void switchToNext(String nextUrl) {
        activity.switchToNext(nextUrl);
    }

    /**
     * Event Handler - {@link CoreActivity#shareString(String)}
     *
     * @param content Content string to share
     */
    @JavascriptInterface
    public void shareString(String content) {
        activity.shareString(content);
    }

    /**
     * Event Handler - {@link CoreActivity#switchToClassic(String)}
     *
     * @param classicURL Classics URL
     */
    @JavascriptInterface
    public void switchToClassic(String classicURL) {
        activity.switchToClassic(classicURL);
    }

    /**
     * Event Handler - {@link CoreActivity#closeWindow()}
     *
     * @param nullStr Unused
     */
    @JavascriptInterface
    public void closeWindow(String nullStr) {
        activity.closeWindow();
    }

    /**
     * Event Handler - {@link CoreConfig#setCustomerName}
     *
     * @param customerName Customer Name
     */
    @JavascriptInterface
    public void setCustomerName(String customerName) {
        // Null or empty names are ignored, so the stored name is not overwritten with a blank.
        if (customerName != null && !customerName.equals(""))
            CoreConfig.setCustomerName(activity, customerName);
    }

    /**
     * Event Handler - {@link CoreActivity#setCustomerNumber(String)}
     *
     * @param customerNumber Customer number
     */
    @JavascriptInterface
    public void setCustomerNumber(String customerNumber) {
        activity.setCustomerNumber(customerNumber);
    }

    /**
     * Requesting a Public key. See API functions : {@link HandlerData}
     *
     * @param jsChallengeVariableName challenge
     */
    @JavascriptInterface
    public void requestPublicKey(String jsChallengeVariableName) {
        if (jsChallengeVariableName == null) return;

        final KeyPair keyPair = KeyPairGeneratorWF.generateKeyPair();
        // If no key pair can be generated, nothing is sent back to the page.
        if (keyPair == null) return;

        // The private key is stored before the public key is sent, so a reply that arrives quickly
        // can already be decrypted.
        privateKey = keyPair.getPrivate();

        final String base64Encoded = KeyPairGeneratorWF.arrayToBase64String(keyPair.getPublic().getEncoded());
        activity.sendPublicKey(jsChallengeVariableName, base64Encoded);
    }

    /**
     * See API functions : {@link HandlerData}
     *
     * @param username          Username
     * @param encryptedPassword Encrypted password
     */
    @JavascriptInterface
    public void storeCredentials(String username, String encryptedPassword) {
        if (username == null) return;
        if (encryptedPassword == null) return;
        // Credentials are accepted only after requestPublicKey has produced a key in this
        // instance.
        if (privateKey == null) return;

        final byte[] encrypted = KeyPairGeneratorWF.base64StringToBytesArray(encryptedPassword);
        final byte[] password = KeyPairGeneratorWF.decrypt(privateKey, encrypted);

        // A null result from decrypt leaves the stored credentials unchanged.
        if (password != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            activity.storeNewPassword(username, new String(password));
        }
    }
}
