/*
 * Bridges JavaScript in the CCI web app to native code: each @JavascriptInterface method either
 * forwards to the ICCINativeHandler given to the constructor or deals with credentials itself.
 * saveCredentials starts a KeyGenerationCCITask with this object as callback. On success,
 * storeCredentials builds an AES/CBC/PKCS7 cipher on the AndroidKeyStore key under the CCI alias
 * and passes it with the e-mail address and SMS code to CoreConfig, then records
 * NEW_ACCOUNT_WITH_APPID progress. handleAccountOpened records DONE progress before forwarding.
 * The WebView calls bridge methods on its own background thread, not on the main thread.
 */
package de.oblelix.awf.core.ui.cci.js_api;

import android.content.Context;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.webkit.JavascriptInterface;

import de.oblelix.awf.core.keystore.KeyGenerationCCITask;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Api interface for F_CCI webApp handling
 */
public class MimevelWebAppInterface implements KeyGenerationCCITask.KeyGenerationCallback {

    public static final String TAG = MimevelWebAppInterface.class.getSimpleName();
    public final ICCINativeHandler handler;
    /**
     * Used for the key task, the keystore alias lookup and every CoreConfig write.
     */
    public Context context;

    /**
     * constructor for MimevelWebAppInterface
     */
    public MimevelWebAppInterface(Context context, final ICCINativeHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * public method can be called from JavaScript interface on page. Using real callback JavaScript is able to run native Java code
     *
     * @param emailAddress provided email address
     * @param smsCode      provided sms verification code
     */
    @JavascriptInterface
    public void saveCredentials(String emailAddress, String smsCode) {

        // This object is passed as the KeyGenerationCallback, so the result comes back through
        // onKeyGenerationSuccess.
        KeyGenerationCCITask keyGenerationCCITask = new KeyGenerationCCITask(this.context, this);

        keyGenerationCCITask.execute(new KeyGenerationCCITask.CCIData(emailAddress, smsCode));

    }

    /**
     * public method can be called from JavaScript interface on page
     */
    @JavascriptInterface
    public void clearCredentials() {
    }

    @Override
    public void onKeyGenerationSuccess(KeyGenerationCCITask.CCIData ccIData) {
        // Handle successfully obtained email address and sms code

        storeCredentials(ccIData.getEmailAddress(), ccIData.getSmsCode());
    }

    @Override
    public void onKeyGenerationFailed(String errorMessage) {

    }

    /**
     * Builds an AES/CBC/PKCS7 cipher on the key stored in AndroidKeyStore under CoreConfig's CCI
     * alias; load(null) opens that keystore without a password. A fresh 16-byte IV, the AES block
     * size, is drawn, but only modes other than encrypt receive it; in ENCRYPT_MODE the provider
     * picks the IV, which is then available from cipher.getIV().
     */
    public final Cipher createCipher(Context context, int cipherMode) throws Exception {

        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);

        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7);

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        SecretKey secretKey = (SecretKey) keyStore.getKey(
            new CoreConfig().getCCIAlias(context), null);

        if (Cipher.ENCRYPT_MODE == cipherMode)
            cipher.init(cipherMode, secretKey);
        else
            cipher.init(cipherMode, secretKey, new IvParameterSpec(iv));

        return cipher;
    }

    public final void storeCredentials(String emailAddress, String smsCode) {

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // A missing entry means no key is stored under the alias; the method then returns
            // without saving anything or changing progress.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(
                new CoreConfig().getCCIAlias(context), null);

            if (secretKeyEntry == null) {
                return;
            }

            // The cipher is built only after the entry check, so createCipher's own lookup uses
            // the same alias that was just found.
            Cipher cipher = createCipher(context, Cipher.ENCRYPT_MODE);

            new CoreConfig().storeEmailAndCode(cipher, context, emailAddress, smsCode);

            // Progress advances only if storeEmailAndCode returns normally; any exception skips it
            // and is only logged.
            new CoreConfig().setCCIProgress(context, CoreConfig.CCI.NEW_ACCOUNT_WITH_APPID);

        } catch (Exception e) {
            Log.e(TAG, "Storing credentials failed", e);
        }
    }

    @JavascriptInterface
    public void hideLoadingView() {
        handler.hideLoadingView();
    }

    @JavascriptInterface
    public void startIdNowLegitimation(String appId) {
        handler.startIdNowLegitimation(appId);
    }

    @JavascriptInterface
    public void startSafenedLegitimation() {
        handler.startSafenedLegitimation();
    }

    @JavascriptInterface
    public void saveSafenedValues(String appId) {
        handler.saveSafenedValues(appId);
    }

    @JavascriptInterface
    public void updateSafenedValues(String partyId) {
        handler.updateSafenedValues(partyId);
    }

    @JavascriptInterface
    public void scanSafenedDocument(String partyId) {
        handler.scanSafenedDocument(partyId);
    }

    @JavascriptInterface
    public void rescanSafenedDocument(String partyId) {
        handler.rescanSafenedDocument(partyId);
    }

    @JavascriptInterface
    public void scanSafenedSelfie() {
        handler.scanSafenedSelfie();
    }

    @JavascriptInterface
    public void rescanSafenedSelfie() {
        handler.rescanSafenedSelfie();
    }

    @JavascriptInterface
    public void retrySafenedUpload() {
        handler.retrySafenedUpload();
    }

    @JavascriptInterface
    public void retrySafenedLegitimation() {
        handler.retrySafenedLegitimation();
    }

    @JavascriptInterface
    public void setCurrentParty(String partyId) {
        handler.setCurrentParty(partyId);
    }

    @JavascriptInterface
    public void requestLocationService() {
        handler.requestLocationService();
    }

    @JavascriptInterface
    public void checkZipExistence(String callback) {
        handler.checkZipExistence(callback);
    }

    @JavascriptInterface
    public void updateApplicationId(String callback) {
        handler.updateApplicationId(callback);
    }

    @JavascriptInterface
    public void handleAccountOpened(String appId) {
        // Progress is saved as DONE before the handler runs, so it stays set even if the handler
        // throws.
        new CoreConfig().setCCIProgress(context, CoreConfig.CCI.DONE);
        handler.handleAccountOpened(appId);
    }

    @JavascriptInterface
    public void handleFinishedApplication(String appId) {
        handler.handleFinishedApplication(appId);
    }

    /**
     * Native side of the bridge; each String argument arrives exactly as the page passed it.
     */
    public interface ICCINativeHandler {
        void hideLoadingView();
        void startIdNowLegitimation(String json);
        void startSafenedLegitimation();
        void saveSafenedValues(String json);
        void updateSafenedValues(String json);
        void scanSafenedDocument(String json);
        void rescanSafenedDocument(String json);
        void scanSafenedSelfie();
        void rescanSafenedSelfie();
        void retrySafenedUpload();
        void retrySafenedLegitimation();
        void setCurrentParty(String partyId);
        void requestLocationService();
        void checkZipExistence(String json);
        void updateApplicationId(String json);
        void handleAccountOpened(String json);
        void handleFinishedApplication(String json);
    }

    /**
     * Calls in the other direction, from native code into the page, covering Safened scan results,
     * document details, legitimation state, location access and navigation.
     */
    public interface ICCIJSClient {
        void setSafenedDocumentScanned(Boolean value);
        void setSafenedDocumentRescanned(Boolean value);
        void setSafenedDocumentNumber(String idDocNo);
        void setSafenedDocumentExpirationDate(String idDocExpirationDate);
        void setSafenedSelfieScanned(Boolean value);
        void setSafenedSelfieRescanned(Boolean value);
        void setSafenedLegitimationFinished(Boolean value);
        void navigateTo(String url);
        void setSafenedLocationAccessed(Boolean value);
    }
}
