package de.valvidex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Entry class of the video-identification SDK: the calling app initializes it with its company id,
 * hands in the transaction token and starts the identification; the result reaches the calling
 * activity as request {@link #REQUEST_ID_NOW_SDK}.
 */
public class IDnowSDK {

    public static final int REQUEST_ID_NOW_SDK = 2;

    private static final String PREFERENCES = "idnow_sdk";
    private static final String SHOW_VIDEO_OVERVIEW_CHECK = "showVideoOverviewCheck";
    private static final String SHOW_ERROR_SUCCESS_SCREEN = "showErrorSuccessScreen";
    private static final String LOCALE = "locale";

    private static IDnowSDK instance;
    private static String transactionToken;

    private Context appContext;
    private Activity callingActivity;
    private String companyId;

    public static synchronized IDnowSDK getInstance() {
        if (instance == null) {
            instance = new IDnowSDK();
        }
        return instance;
    }

    public void initialize(Activity activity, String companyId) {
        if (activity == null || companyId == null || companyId.isEmpty()) {
            throw new IllegalArgumentException("activity and company id are required");
        }
        this.callingActivity = activity;
        this.appContext = activity.getApplicationContext();
        this.companyId = companyId;
    }

    /**
     * Opens the SDK's entry screen for the token, for a result to the calling activity.
     */
    public void start(String token) {
        if (callingActivity == null) {
            throw new IllegalStateException("initialize must be called before start");
        }
        if (token == null || token.trim().isEmpty()) {
            throw new IllegalArgumentException("transaction token is required");
        }
        setTransactionToken(token);
        Intent intent = new Intent().setClassName(appContext, "de.valvidex.sdk.Activities.entry.Activities_EntryActivity");
        callingActivity.startActivityForResult(intent, REQUEST_ID_NOW_SDK);
    }

    public static void setTransactionToken(String token) {
        transactionToken = token;
    }

    public static String getTransactionToken() {
        return transactionToken;
    }

    public static void setShowVideoOverviewCheck(boolean show, Context context) {
        preferences(context).edit().putBoolean(SHOW_VIDEO_OVERVIEW_CHECK, show).apply();
    }

    public static void setShowErrorSuccessScreen(boolean show, Context context) {
        preferences(context).edit().putBoolean(SHOW_ERROR_SUCCESS_SCREEN, show).apply();
    }

    public static void setLocale(Context context, String language) {
        preferences(context).edit().putString(LOCALE, language).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
