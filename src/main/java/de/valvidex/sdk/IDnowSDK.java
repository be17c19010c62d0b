package de.valvidex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Entry class of the video-identification SDK: the calling app initializes it with its company id,
 * hands in the transaction token and starts the identification; the result reaches the calling
 * activity as request {@link #REQUEST_ID_NOW_SDK}.
 */
public class IDnowSDK {

    public static final int REQUEST_ID_NOW_SDK = 2;

    /**
     * The message of the result data when the user cancelled (resultDataError).
     */
    public static int MESSAGE_USER_CANCELED = R.string.message_user_canceled;
    public static int MESSAGE_ID_FAILED = R.string.message_id_failed;
    public static int MESSAGE_WRONG_TOKEN = R.string.message_wrong_token;

    /**
     * The result code of the running identification (1 to 7, 0 while none) and its data.
     */
    public static int RESULT_CODE;
    public static Intent RESULT_INTENT;

    private static final String PREFERENCES = "idnow_sdk";
    // The server's translations, by key (js.*), as the identification flow stores them.
    private static final String TRANSLATIONS = "idnow_sdk_translations";
    private static final String SHOW_VIDEO_OVERVIEW_CHECK = "showVideoOverviewCheck";
    private static final String SHOW_ERROR_SUCCESS_SCREEN = "showErrorSuccessScreen";
    private static final String LOCALE = "locale";
    private static final String LOGGING_ENABLED = "loggingEnabled";
    private static final String NEW_BRAND = "newBrand";
    private static final String CALL_FROM_HIGH_CALL_VOLUME = "callFromHighCallVolumeActivity";
    private static final String SHOW_POWERED_BY = "showPoweredBy";

    private static IDnowSDK instance;
    private static String transactionToken;

    private Context appContext;
    private WeakReference<Activity> callingActivityRef;
    private String companyId;
    private int resultCode;
    private Intent resultData;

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
        this.callingActivityRef = new WeakReference<Activity>(activity);
        this.appContext = activity.getApplicationContext();
        this.companyId = companyId;
    }

    /**
     * Opens the SDK's entry screen for the token, for a result to the calling activity.
     */
    public void start(String token) {
        Activity activity = callingActivityRef == null ? null : callingActivityRef.get();
        if (activity == null) {
            throw new IllegalStateException("initialize must be called before start");
        }
        if (token == null || token.trim().isEmpty()) {
            throw new IllegalArgumentException("transaction token is required");
        }
        setTransactionToken(token);
        resultCode = 0;
        resultData = null;
        Intent intent = new Intent().setClassName(appContext, "de.valvidex.sdk.Activities.entry.Activities_EntryActivity");
        activity.startActivityForResult(intent, REQUEST_ID_NOW_SDK);
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCallingActivity(Activity activity) {
        this.callingActivityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Takes the identification's result (code 1 to 7 and its data) as the one this session
     * delivers to the host.
     */
    public void deliverResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /**
     * The delivered result's code, 0 while none; the entry screen finishes with it.
     */
    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultData() {
        return resultData;
    }

    /**
     * The server's translation of key, or defaultValue while it has none.
     */
    public String getStringWithDefault(Context context, String key, String defaultValue) {
        String value = context.getSharedPreferences(TRANSLATIONS, Context.MODE_PRIVATE).getString(key, null);
        return value == null || value.isEmpty() ? defaultValue : value;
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

    /**
     * Whether the overview check comes before the identification screen; false unless the host set it.
     */
    public static boolean getShowVideoOverviewCheck() {
        return flag(SHOW_VIDEO_OVERVIEW_CHECK);
    }

    /**
     * Whether the result screen shows the identification's result before the host gets it; false
     * unless the host set it.
     */
    public static boolean getShowErrorSuccessScreen() {
        return flag(SHOW_ERROR_SUCCESS_SCREEN);
    }

    public static void setLocale(Context context, String language) {
        preferences(context).edit().putString(LOCALE, language).apply();
    }

    /** The language set by the host or chosen for the agent, or null. */
    public static String getLocale(Context context) {
        return preferences(context).getString(LOCALE, null);
    }

    public static void setLoggingEnabled(boolean enabled, Context context) {
        preferences(context).edit().putBoolean(LOGGING_ENABLED, enabled).apply();
    }

    /**
     * Read from the settings of the initialized SDK; false before initialize.
     */
    public static boolean isLoggingEnabled() {
        return flag(LOGGING_ENABLED);
    }

    public static void setNewBrand(boolean newBrand, Context context) {
        preferences(context).edit().putBoolean(NEW_BRAND, newBrand).apply();
    }

    public static void setCallFromHighCallVolumeActivity(boolean fromHighCallVolume, Context context) {
        preferences(context).edit().putBoolean(CALL_FROM_HIGH_CALL_VOLUME, fromHighCallVolume).apply();
    }

    /**
     * Whether the host replaced the entry activity (SdkConfig.entryActivity); it never does here.
     */
    public static boolean getOverrideEntryActivity() {
        return false;
    }

    /**
     * Whether the wait screen shows the "powered by" footer; false unless the settings hold it.
     */
    public static boolean getShowPoweredBy() {
        return flag(SHOW_POWERED_BY);
    }

    public static boolean getNewBrand() {
        return flag(NEW_BRAND);
    }

    private static boolean flag(String name) {
        Context context = getInstance().appContext;
        return context != null && preferences(context).getBoolean(name, false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
