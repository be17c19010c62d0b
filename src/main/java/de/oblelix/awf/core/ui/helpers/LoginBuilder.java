/*
 * Builds the login request body. A query string of credentials, timestamp and device details is
 * RSA-OAEP encrypted with a public key from resources, hex-encoded and prefixed with
 * login.security.data=. Language and close-account parameters are then appended in clear text.
 * Each helper returns one &name=value fragment, or an empty string when nothing applies, so the
 * fragments can be joined directly.
 */
package de.oblelix.awf.core.ui.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.keystore.LoginData;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

public class LoginBuilder {
    public static final String TAG = LoginBuilder.class.getSimpleName();

    public static final String SECURITY_DATA_PREFIX = "login.security.data=";

    /**
     * Short parameter names used inside the encrypted query string.
     */
    public static class RequestParams {
        public static final String ID = "id";
        public static final String PASSWORD = "p";
        public static final String TIMESTAMP = "t";
        public static final String OS_TYPE = "oT";
        public static final String OS_VERSION = "oV";
        public static final String OS_MODEL = "oM";
        public static final String SCREEN_WIDTH = "sW";
        public static final String SCREEN_HEIGHT = "sH";
        public static final String DEVICE_TYPE = "dT";
        public static final String APP_VERSION = "aV";
        public static final String DARK_MODE = "dM";
    }

    public static String createRequestBody(Context context, LoginData loginData) {
        try {
            // RSA with OAEP padding from the BC provider; the modulus is the base64 resource
            // decoded into a BigInteger, and the public exponent is fixed at 65537.
            final Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPPadding", "BC");
            final byte[] pubKey = Base64.decode(context.getString(R.string.pub_key), Base64.DEFAULT);
            final RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(new BigInteger(pubKey), BigInteger.valueOf(65537));
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final PublicKey publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            String localeParam = getLocaleParam(context);

            // The plaintext looks like
            // id=..&p=..&t=<millis>&oT=a&oV=<release>&dT=s&sW=1080&sH=1920&aV=<version>&dM=f;
            // customer and password are URL-encoded so an & or = inside them cannot split
            // parameters. OAEP limits the plaintext to one RSA block, so longer data makes doFinal
            // throw and the method return an empty string.
            String data = String.format("%s=%s&%s=%s&%s=%s&%s=a&%s=%s%s%s&%s=%s%s",
                RequestParams.ID, URLEncoder.encode(loginData.getCustomer(), "UTF-8"), RequestParams.PASSWORD, URLEncoder.encode(String.valueOf(loginData.getPassword()), "UTF-8"),
                RequestParams.TIMESTAMP, System.currentTimeMillis(),
                RequestParams.OS_TYPE,
                RequestParams.OS_VERSION, Build.VERSION.RELEASE,
                getTabletParam(context), getScreenSizeParam(context),
                RequestParams.APP_VERSION, context.getString(R.string.APP_VESION_NAME),
                getDarkModeParam(context));

            final byte[] cipherText = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // The close-account check runs last and clears its flag, so the action is sent once,
            // and only after encryption has succeeded.
            return SECURITY_DATA_PREFIX + toHex(cipherText) + localeParam + getCloseAccountParam(context);
        } catch (Exception e) {
            Log.e(TAG, "Could not build login request body", e);
        }
        // Every failure gives an empty string, never null.
        return "";
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b: bytes) {
            // %02x prints a Byte as its unsigned two-digit value, so {0x0a, -1} becomes 0aff.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    public static String getTabletParam(Context c) {
        // Boolean.valueOf is true only for the text true, in any case; any other value counts as a
        // phone (s).
        if (Boolean.valueOf(c.getResources().getString(R.string.isTablet)) == true) {
            return "&" + RequestParams.DEVICE_TYPE + "=t";
        } else {
            return "&" + RequestParams.DEVICE_TYPE + "=s";
        }
    }

    public final String getDeviceProtectionParam(CoreActivity.LoginMode loginMode) {
        // Only DEVICEPASS login adds a parameter; every other mode adds nothing.
        return (CoreActivity.LoginMode.DEVICEPASS == loginMode) ? "&deviceProtectionLevel=devicePasscodeOrFingerprint" : "";
    }

    public static String getScreenSizeParam(Context c) {
        try {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            // On any exception the width and height parameters are left out of the string.
            display.getSize(size);
            return "&" + RequestParams.SCREEN_WIDTH + "=" + size.x +
                "&" + RequestParams.SCREEN_HEIGHT + "=" + size.y;
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    public static String getCloseAccountParam(Context context) {
        if (CoreConfig.closeAccountActivated(context)) {
            // Clearing the flag here makes the close-account request one-shot.
            CoreConfig.removeCloseAccount(context);
            return "&action=closeAccount";
        }
        return "";
    }

    public static String getDarkModeParam(Context context) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
            Configuration.UI_MODE_NIGHT_MASK;

        // Only explicit night mode sends t; NO, UNDEFINED and any other value send f.
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return "&dM=t";
            case Configuration.UI_MODE_NIGHT_NO:
                return "&dM=f";
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return "&dM=f";
            default:
                return "&dM=f";
        }
    }

    public static String getLocaleParam(Context context) {
        return getLanguageParam(context);
    }

    /**
     * getLocales needs API 24, hence the annotation; the first locale of the updated context is
     * used, and on any exception the language of the JVM default locale takes its place.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @NotNull
    public static String getLanguageParam(Context context) {
        String localeParam;
        try {
            Context contextOfLocal = LocaleManager.updateLocale(context);
            localeParam = "&language=" + contextOfLocal.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } catch (Exception ex) {
            localeParam = "&language=" + Locale.getDefault().getLanguage();
        }
        return localeParam;
    }
}
