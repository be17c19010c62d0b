/*
 * Runs the native login screen and the portal's web views in one activity. setupLoginView builds
 * the login form, the quick-login icon frame and three WebViews, and showView and showWebView
 * switch between them. A login request is loaded in loginWebView, its body text is handed to the
 * page-side EventHandler, and processContent reads the JSON status to load the start page or to
 * begin key generation. Key generation and credential storage call back through KeystoreAccess and
 * KeyGenerationTask callbacks that branch on biometricPurpose, so setPurpose must run before each
 * keystore operation. loggedIn, loginMode, userName/password and progressDialog are shared by the
 * UI paths, the callbacks and the WebViewClients.
 */
package de.oblelix.awf.core.ui.web_filiale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import de.valvidex.android.eid.UI.EditTextUtils;
import de.oblelix.awf.core.R;
import de.oblelix.awf.core.braze.BrazeHandler;
import de.oblelix.awf.core.common.FileDownload;
import de.oblelix.awf.core.common.FileDownloadManager;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.common.LoginMethod;
import de.oblelix.awf.core.common.SSLErrorMessage;
import de.oblelix.awf.core.common.SharingDownloadTask;
import de.oblelix.awf.core.common.Statusbar;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.dialog.ExitAppListener;
import de.oblelix.awf.core.dialog.Go2SettingsDialog;
import de.oblelix.awf.core.dialog.MaintenanceDowntimeDialog;
import de.oblelix.awf.core.dialog.ProgressDialogFragment;
import de.oblelix.awf.core.dialog.RepeatLoginListener;
import de.oblelix.awf.core.dialog.RepeatQuestionStoreCredentials;
import de.oblelix.awf.core.dialog.ResetLoginData;
import de.oblelix.awf.core.environment.EnvEvaluation;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.events.CloseAccountEvent;
import de.oblelix.awf.core.events.RecreateUIEvent;
import de.oblelix.awf.core.keystore.AndroidDevicePassKeystoreAccess;
import de.oblelix.awf.core.keystore.BiometricKeystoreAccess;
import de.oblelix.awf.core.keystore.BiometricPurpose;
import de.oblelix.awf.core.keystore.KeyGenerationTask;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.keystore.KeystoreAccess;
import de.oblelix.awf.core.keystore.LoginData;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.BackgroundBitmapDrawable;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.helpers.LoginBuilder;
import de.oblelix.awf.core.ui.open_url.OpenURLActivity;
import de.oblelix.awf.core.ui.settings.SettingsActivity;
import de.oblelix.awf.core.ui.utils.Const;
import de.oblelix.awf.core.ui.utils.listeners.FocusChangeListener;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity with the native login screen and the web views of the portal.
 */
public class CoreActivity extends AppCompatActivity implements RepeatLoginListener, RepeatQuestionStoreCredentials.RepeatQuestionListner, ResetLoginData.ResetLoginDataListener, ExitAppListener, SharingDownloadTask.DownloadCallback,
        Go2SettingsDialog.Go2SettingsDialogListener, KeystoreAccess.KeystoreAccessCallback, KeyGenerationTask.KeyGenerationCallback,
        View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The four frames that showView switches between; it makes one of them visible and hides the
     * others.
     */
    public View loginFrame, webViewFrame, passwordLostFrame, loginIconFrame;
    /**
     * Set in onPause and cleared at the end of onResume and onCreate; while it is true,
     * processEvent only marks a logout and defers the refresh to onResume.
     */
    public boolean paused;
    public EditText customerInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView info2SettingsText, infoSettingsText, loginWithPasswordText;
    public TextView welcomeTitle;
    public ImageView loginIcon;

    /**
     * Request codes for requestPermissions and startActivityForResult; onRequestPermissionsResult
     * and onActivityResult tell the pending action apart only by these values, so they must stay
     * distinct from each other and from the login, store and chooser codes below.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 210;
    public static final int REQUEST_APP_SETTINGS = 220;
    public static final int REQUEST_STORAGE_CHOOSER = 230;
    public static final int REQUEST_NOTIFICATION = 240;

    public final String TAG = "CoreActivity";

    /**
     * Error descriptions containing this text are ignored by every WebViewClient here, so a cache
     * miss never shows a dialog or stops loading.
     */
    public static final String ERROR_CACHE_MISS = "ERR_CACHE_MISS";
    /**
     * Matches the literal suffix that onFileDownloaded appends to the package name to build the
     * FileProvider authority.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Codes for the screen-lock confirmation before storing credentials and before a stored-data
     * login, and for the file chooser; onActivityResult branches on them.
     */
    public static final int REQUEST_STORE_CREDENTIALS = 100;
    public static final int REQUEST_LOGIN_CREDENTIAL = 120;
    public static final int REQUEST_FILE_CHOOSER = 170;

    public View toastView;
    public WebView mainWebView;
    public WebView loginWebView;
    public WebView passwordLostWebView;
    /**
     * PASSCODE means the typed credentials are sent; DEVICEPASS means stored keystore data is
     * used. setupLoginView resets it to PASSCODE, many login paths switch it to DEVICEPASS, and
     * processContent reads it when the server reports error 18.
     */
    public LoginMode loginMode;
    /**
     * Read by createLoginDataSuccess, createLoginDataFailed,
     * createLoginDataFailedDuringDecryption, storeAccessDataSuccess and storeCredentials to decide
     * what a finished keystore operation leads to.
     */
    public BiometricPurpose biometricPurpose;

    public WFEnvironment environment;

    /**
     * Non-null only while a progress dialog is shown; showProgress and showLoadingProgress create
     * one only when this is null, so at most one is open at a time.
     */
    public ProgressDialogFragment progressDialog;
    public EventHandler eventHandler;

    /**
     * The WebView's file-chooser callback, held from onShowFileChooser until onActivityResult
     * answers it; it gets exactly one onReceiveValue and is then cleared.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * The credentials of the current attempt; they must survive the round trip to the screen-lock
     * confirmation, because onActivityResult uses them after the user returns.
     */
    public String userName;
    public char[] password;

    /**
     * Changed through setLoggedIn, except in showPasswordLostView, which writes it directly and so
     * keeps the session cookies.
     */
    public boolean loggedIn;

    /**
     * Armed by the first back press and reset 2000 ms later; a second press while it is set leaves
     * the app.
     */
    public boolean exitPressed;
    public Toast exitToast;
    /**
     * Set when a logout event arrives while paused; onResume then shows the login state once and
     * clears it.
     */
    public boolean refreshOnResume;
    /**
     * When true, a logout received while paused also posts a RecreateUIEvent.
     */
    public boolean recreateOnLogout = false;
    /**
     * Reused for every review request, so pending requests can be cancelled and only one is
     * scheduled at a time.
     */
    public Handler rateHandler;

    /**
     * Used as the single chooser result when a successful file-chooser intent carries no data.
     */
    public String fileUrl;
    /**
     * The URL to download once storage permission is granted; onRequestPermissionsResult reads it
     * under REQUEST_STORAGE_PERMISSION.
     */
    public String pendingDownloadUrl;

    /**
     * Kept so showSnackbar can drop new messages while one is on screen.
     */
    public Snackbar snackbar;

    /**
     * When true, the chooser asks for several files and onActivityResult reads all ClipData items.
     */
    public boolean allowMultipleFiles = false;

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // UI
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public void linkify(int res, String keywords, String replacee) {
        // Turns each match of the keywords regex in the TextView res into a link whose URL is
        // replacee followed by the matched text with every literal occurrence of keywords removed;
        // keywords acts as a regex in the pattern but as plain text in the replace, so
        // metacharacters only take effect in the match. A missing view returns early and a
        // NoSuchFieldError leaves the text unchanged.
        try {
            TextView t = findViewById(res);
            if (t == null) return;

            final Pattern pattern = Pattern.compile(keywords);
            Linkify.addLinks(t, pattern, replacee, null, new Linkify.TransformFilter() {
                @Override
                public String transformUrl(Matcher m, String s) {
                    return s.replace(keywords, "");
                }
            });
        } catch (NoSuchFieldError e) {
            e.getMessage();
        }
    }

    public void setupPasswordLostText() {
        try {
            TextView t = findViewById(R.id.loginproblemsMessage);
            if (t == null) return;
            t.setMovementMethod(LinkMovementMethod.getInstance());

            // The hint text comes from a resource id chosen by the environment, so each
            // environment can show its own wording.
            String res = getResources().getString(environment.getPasswordLostHintTextNativeLoginPage(getApplicationContext()));
            // The last occurrence of this string in the hint becomes the underlined link part.
            String replace = getString(R.string.pattern_to_linkify);

            // find position from given text
            int startPattern = res.lastIndexOf(replace);
            if (-1 == startPattern) {
                // given text not found: the whole text is clickable
                SpannableString linkString = new SpannableString(res);
                // Without the pattern the whole hint becomes one white, non-underlined span that
                // still opens the password lost page.
                linkString.setSpan(createSpan(false, R.color.colorWhite), 0, res.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                t.setText(linkString);
                return;
            }
            // Example: hint "Forgot? Click here" with pattern "here" gives start 14 and end 18, so
            // only "here" is underlined.
            int endPattern = startPattern + replace.length();

            SpannableString linkString = new SpannableString(res);
            // the complete line is clickable in the default color
            linkString.setSpan(createLinkSpan(false), 0, res.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // the pattern is shown as underlined link
            linkString.setSpan(createLinkSpan(true), startPattern, endPattern, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Both spans open the password lost page through onPasswordLostTextClicked; the
            // movement method set above is what makes them react to taps.
            t.setText(linkString);
        } catch (NoSuchFieldError e) {
        }
    }

    public final void setupLoginView(String username, String password) {
        // Lets content draw behind the status bar; applyActionBarInsets then pushes the top bar
        // down by the status bar height.
        setSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.login);

        // Inflated once and reused by handleBackPress as the view of the exit toast.
        toastView = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toastLayout));

        // root layout
        View uiHolder = findViewById(R.id.loginUIHolder);
        // The root can take focus and clicks, so focus can move off the input fields onto it.
        uiHolder.setFocusable(true);
        uiHolder.setFocusableInTouchMode(true);
        uiHolder.setClickable(true);

        applyActionBarInsets();
        // Each fresh login screen starts in PASSCODE mode; the quick-login and stored-data paths
        // switch to DEVICEPASS later.
        loginMode = LoginMode.PASSCODE;

        customerInput = findViewById(R.id.customer_input);
        passwordInput = findViewById(R.id.password_input);
        loginButton = findViewById(R.id.loginButton);

        passwordInput.setOnFocusChangeListener(new FocusChangeListener(R.id.password_input, this));
        customerInput.setOnFocusChangeListener(new FocusChangeListener(R.id.customer_input, this));
        loginButton.setOnClickListener(this);

        info2SettingsText = findViewById(R.id.info2SettingsTV);
        infoSettingsText = findViewById(R.id.infoSettingsTV);
        info2SettingsText.setOnClickListener(this);
        infoSettingsText.setOnClickListener(this);

        loginWithPasswordText = findViewById(R.id.loginWithPasswordTV);
        loginWithPasswordText.setOnClickListener(this);

        loginIcon = findViewById(R.id.login_icon_image_view);
        loginIcon.setOnClickListener(this);

        welcomeTitle = findViewById(R.id.welcome_title);
        updateWelcomeTitle();

        // cfg and access are only used by updateLoginIcon when the icon frame is chosen.
        CoreConfig cfg = new CoreConfig();
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        // These values come from the saved instance state in onCreate; onSaveInstanceState writes
        // only user_name, so the password field is restored only if the bundle holds "password"
        // anyway.
        if (null != username) {
            customerInput.setText(username);
        }
        if (null != password) {
            passwordInput.setText(password);
        }

        // The watchers are added after the restored text is set, so those setText calls do not run
        // updateLoginButtonState; the button is disabled explicitly further down and
        // checkLoginState in onResume decides it again.
        customerInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        passwordInput.setOnEditorActionListener(createEditorActionListener());

        // Must exist before the two setup calls below, because both register it as the
        // "EventHandler" JavaScript interface.
        eventHandler = new EventHandler(this);
        setupLoginWebView();
        setupMainWebView();

        // The frames are looked up before showView and setBackgroundDark are called, since both
        // work on them.
        loginFrame = findViewById(R.id.frame_login_view);
        webViewFrame = findViewById(R.id.frame_web_view);
        passwordLostFrame = findViewById(R.id.frame_password_lost_view);
        loginIconFrame = findViewById(R.id.login_icon_view);

        disableLoginButton();

        initializeLoginMode();

        // Quick login needs a keystore key, stored login data and an auth config; then only the
        // icon frame is shown instead of the form.
        boolean quickLogin = canQuickLogin(KeyStoreAccessFactory.createKeyStoreAccess(getApplicationContext()));
        if (quickLogin) {
            showView(loginIconFrame);
            updateLoginIcon(cfg, access);
        } else {
            showView(loginFrame);
        }

        // showView already sets the background for the chosen frame; this call gives the same
        // result, dark only for the full login form.
        setBackgroundDark(!quickLogin);

        // Writes the current configuration to the log under this activity's tag.
        CoreConfig config = new CoreConfig();
        config.toLog(getApplicationContext(), TAG);
    }

    /**
     * Common settings for all three web views: JavaScript on, zoom off, and scripts may open
     * windows without a user gesture.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(final WebView currentWebView) {
        WebSettings settings = currentWebView.getSettings();
        configureWebSettings(settings);

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /**
     * DOM storage and file access are enabled and the cache follows the normal HTTP rules.
     */
    public final void configureWebSettings(final WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

    }

    /**
     * The main view starts INVISIBLE and is shown by MimevelWebViewClient.onPageFinished; its
     * chrome client handles file uploads and third-party cookies are accepted for it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupMainWebView() {
        mainWebView = findViewById(R.id.web_view_page);
        mainWebView.setVisibility(View.INVISIBLE);
        setupWebView(mainWebView);
        mainWebView.setWebViewClient(new MimevelWebViewClient());
        mainWebView.addJavascriptInterface(eventHandler, "EventHandler");
        mainWebView.setWebChromeClient(new MyWebChromeClient());

        CookieManager.getInstance().setAcceptThirdPartyCookies(mainWebView, true);
    }

    /**
     * Falls back to a detached WebView when the layout has no password lost view; content
     * debugging is switched on only for debuggable builds.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupPasswordLostWebView() {
        passwordLostWebView = findViewById(R.id.web_view_password_lost);
        if (passwordLostWebView == null) {
            passwordLostWebView = new WebView(getApplicationContext());
        }
        setupWebView(passwordLostWebView);
        passwordLostWebView.addJavascriptInterface(eventHandler, "EventHandler");
        passwordLostWebView.setWebViewClient(new MimevelWebViewPasswordLost());
        passwordLostWebView.setWebChromeClient(new MyWebChromeClient());
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        CookieManager.getInstance().setAcceptThirdPartyCookies(passwordLostWebView, true);
    }

    /**
     * Runs again on each login button click, so every attempt gets a fresh MimevelWebViewLogin
     * with processPage reset to true; the view has a transparent background and no chrome client,
     * so it opens no file chooser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupLoginWebView() {
        loginWebView = findViewById(R.id.web_view_login);
        if (loginWebView == null) {
            loginWebView = new WebView(getApplicationContext());
        }
        loginWebView.setBackgroundColor(0x00000000);
        setupWebView(loginWebView);
        loginWebView.addJavascriptInterface(eventHandler, "EventHandler");
        loginWebView.setWebViewClient(new MimevelWebViewLogin());

        CookieManager.getInstance().setAcceptThirdPartyCookies(loginWebView, true);
    }

    /**
     * With null, every visible web view is hidden; otherwise w becomes visible and the others are
     * hidden. Null entries, such as a password lost view not yet set up, are skipped.
     */
    public final void showWebView(WebView w) {
        WebView allWebViews[] = {mainWebView, loginWebView, passwordLostWebView};
        for (WebView current : allWebViews) {
            if (null == current) {
                continue;
            }
            if (null == w) {
                if (current.getVisibility() == View.VISIBLE) {
                    current.setVisibility(View.GONE);
                }
            } else if (current == w) {
                if (current.getVisibility() == View.GONE || current.getVisibility() == View.INVISIBLE) {
                    current.setVisibility(View.VISIBLE);
                }
            } else {
                if (current.getVisibility() == View.VISIBLE) {
                    current.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Listens for window insets on the top bar and gives it a top margin equal to the status bar
     * height, which the fullscreen layout flag would otherwise let it slide under.
     */
    public final void applyActionBarInsets() {

        View topBar = findViewById(R.id.action_bar_id);
        topBar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                // inset the toolbar down by the status bar height
                LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // The layout params are replaced as a whole, so the bar fills its parent in both
                // directions with only this top margin.
                mlp.setMargins(0, Statusbar.getHeight(CoreActivity.this), 0, 0);
                v.setLayoutParams(mlp);
                // Return the insets for other views
                return insets;
            }
        });
        // Asks for a new layout pass so the listener runs and the margin takes effect.
        topBar.requestLayout();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void processContent(final String txt) {
        // Drops a late login response once the activity is closing, so no dialog is shown on a
        // dying window.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        CoreConfig config = new CoreConfig();
        // With beta active, a server "not found" or "Connection Refused" page shows a toast
        // instead of being parsed.
        if (config.isBetaActive(getApplicationContext()) && isErrorPage(txt)) {
            dismissProgress();
            Toast.makeText(getApplicationContext() , getResources().getString(R.string.beta_finished_or_unknown) , Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // Expected text is JSON such as {"status":"success","target":...} or
            // {"status":"fail","error":...,"errorText":...}; non-JSON text or a missing "status"
            // key throws JSONException and ends in the maintenance dialog.
            JSONObject jObject = new JSONObject(txt);
            String status = jObject.getString("status");
            String errorText, errorNumber;

            loginMode.name();

            // The status is compared ignoring case, so "SUCCESS" and "Fail" also match.
            if ("success".equalsIgnoreCase(status)) {
                setLoggedIn(true);

                CoreConfig cfg = new CoreConfig();
                // Counts successful logins in the config.
                cfg.incrementLogin(getApplicationContext());
                // When a key should be stored, the target is saved and key generation starts; the
                // start page is loaded later, by onRepeatQuestion, onKeyGenerationFailed, or this
                // method's else branch once the stored credentials log in again in DEVICEPASS mode
                // with a key present.
                if (shouldStoreKeyAfterLogin(cfg)) {
                    cfg.saveStartPage(getApplicationContext(), getTarget(jObject));
                    initializeKeyStore();
                } else {
                    loadStartPage(getTarget(jObject));
                }
            } else if ("fail".equalsIgnoreCase(status)) {
                dismissProgress();

                // A missing "errorText" or "error" key throws here and leads to the maintenance
                // dialog instead of the error dialog.
                errorText = jObject.getString("errorText");
                errorNumber = jObject.getString("error");
                // Error "18" during a DEVICEPASS login deletes the key and the stored login data,
                // so the next attempt needs typed credentials.
                if ("18".equals(errorNumber)) {
                    if (LoginMode.DEVICEPASS.equals(loginMode)) {
                        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
                        access.deleteKey(getApplicationContext());
                        access.deleteLoginData(getApplicationContext());
                        // The field and button changes run through runOnUiThread, whatever thread
                        // processContent is called on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearInputFields();
                                disableLoginButton();
                            }
                        });
                    }
                }

                if (null != errorNumber) {
                    // Example: errorText "Wrong input" with error "7" is shown as "Wrong input
                    // (7)".
                    errorText += " (" + errorNumber + ")";
                }
                CoreDialog dialog = CoreDialog.newInstance(errorText);
                Const.showDialog(dialog, "Dialog", this);
            } else {
                dismissProgress();

                // An unknown status shows the raw response text in the dialog.
                CoreDialog dialog = CoreDialog.newInstance(txt);
                Const.showDialog(dialog, "Dialog", this);
            }

        } catch (JSONException je) {
            je.getMessage();
            dismissProgress();
            DialogFragment dialog = MaintenanceDowntimeDialog.newInstance(this);
            Const.showDialog(dialog, "MAINTENANCE-DOWNTIME", this);
        }
    }

    /**
     * Returns "" when the response has no "target", and loadStartPage then loads the bare base
     * URL.
     */
    public final String getTarget(JSONObject j) {
        String target = "";
        try {
            if (j.has("target")) {
                target = j.getString("target");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        return target;
    }

    public void processEvent(String eventName) {
        // isLogoutEvent matches "logout", "login" and "sessionended"; while paused such an event
        // only logs out and sets refreshOnResume, so the login screen is rebuilt when the activity
        // comes back.
        if (paused && isLogoutEvent(eventName)) {
            setLoggedIn(false);
            refreshOnResume = true;
            if(recreateOnLogout) {
                EventBus.getDefault().post(new RecreateUIEvent());
            }

        } else if (null != eventName && isLogoutEvent(eventName)) {
            refreshLogin();
        } else if (null != eventName && isPasswordRecovery(eventName)) {
            showPasswordLostView();
        } else {
            // Any other event is treated as the name of the page the portal now shows.
            handleEvent(eventName);
        }
    }

    /**
     * Switches the UI to the web frame after 1000 ms and, when the page is "overview", starts the
     * notification and push setup; it also schedules the rating prompt separately.
     */
    public final void handleEvent(final String startPage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 1000 ms after the event: marks the session logged in, hides the
                        // action bar wrapper, shows the web frame and clears the typed password.
                        setLoggedIn(true);
                        View actionBarWrapper = findViewById(R.id.ActionBarWrapper);
                        actionBarWrapper.setVisibility(View.GONE);
                        dismissProgress();
                        showView(webViewFrame);
                        passwordInput.getText().clear();
                        if ("overview".equalsIgnoreCase(startPage)) {
                            // initialise push comm. with webfiliale-portal
                            checkNotificationPermission();
                        }
                    }
                }, 1000);

            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // if the config asks for it, invite the user to rate the app after 20 seconds
                CoreConfig cfg = new CoreConfig();
                // The review is requested 20000 ms after the event.
                if (cfg.inviteUserToRateApp(getApplicationContext())) {
                    if (rateHandler != null) {
                        // Cancelling any earlier pending request means repeated events restart the
                        // countdown instead of stacking several prompts.
                        rateHandler.removeCallbacksAndMessages(null);
                    } else {
                        rateHandler = new Handler();
                    }
                    rateHandler.postDelayed(() -> {
                        requestAppReview();
                    }, 20000);
                }
            }
        });
    }

    /**
     * Starts the Play in-app review: requestReviewFlow runs asynchronously and its result goes to
     * onReviewFlowComplete.
     */
    public void requestAppReview() {
        Context context = getApplicationContext();
        if (context != null) {
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                onReviewFlowComplete(manager, task);
            });
        }
    }

    /**
     * The review flow starts only with a successful ReviewInfo; a failed request is dropped
     * without a message, while a failed launch shows a short toast.
     */
    public final void onReviewFlowComplete(final ReviewManager manager, final Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> flow = manager.launchReviewFlow(CoreActivity.this, reviewInfo);
            flow.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.getMessage();
                    Toast.makeText(CoreActivity.this, "Rating Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // There was failure during calling Play API to get a ReviewInfo object.
            request.getException();
        }
    }

    /**
     * Copies the field values into userName and password, which must survive until
     * onActivityResult. With device-credential access the user first confirms the screen lock and
     * REQUEST_LOGIN_CREDENTIAL continues the login; any other access builds the login string at
     * once and answers through createLoginDataSuccess or a failure callback.
     */
    public final void loginWithCredentials() {

        userName = customerInput.getText().toString();
        password = passwordInput.getText().toString().toCharArray();

        // LOGIN makes createLoginDataSuccess send the resulting string through performLogin.
        setPurpose(BiometricPurpose.LOGIN);
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        if (access instanceof AndroidDevicePassKeystoreAccess) {
            String message = null;
            Intent intent = createDeviceCredentialIntent(getResources().getString(R.string.login_webfiliale), message);
            // Without a KeyguardManager the intent is null and no login starts.
            if (null != intent) {
                startActivityForResult(intent, REQUEST_LOGIN_CREDENTIAL);
            }
        } else {
            access.createLoginString(new LoginData(userName, password, loginMode), this, this);
        }

    }

    /**
     * Builds javascript:method("parameter") and loads it in the main view; the parameter goes in
     * verbatim between double quotes, so it must not contain an unescaped quote or backslash.
     * Example: method "f" with parameter "abc" loads javascript:f("abc").
     */
    public final void invokeJavascript(String methodName, String parameter) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(methodName);
        sb.append("(\"");
        sb.append(parameter);
        sb.append("\")");
        mainWebView.loadUrl(sb.toString());
    }

    @Override
    public void onClick(View v) {
        if (v == info2SettingsText || v == infoSettingsText) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (v == loginButton) {
            onLoginButtonClicked();
        } else if (v == loginIcon) {
            // Checks again at tap time, since the key or stored data may have been removed while
            // the icon was shown.
            KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(getApplicationContext());
            if (canQuickLogin(access)) {
                loginWithDevicePass();
            }
        } else if (v == loginWithPasswordText) {
            // Leaves the quick-login icon frame for the full form.
            showView(loginFrame);
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        // Logging out clears the session cookies, so a later login page starts without the old
        // session.
        if (!loggedIn) {
            clearSessionCookies();
        }
        this.loggedIn = loggedIn;
    }

    /*
     *
     * Password Lost
     *
     */
    public void onPasswordLostTextClicked(View v) {
        // Sets up the password lost view on every click, registering its client and interface
        // again, before loading the page.
        setupPasswordLostWebView();
        loadPasswordLostPage();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped with the chosen locale before the framework attaches it, so every
        // resource lookup uses that locale.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    /**
     * Shares the given text with another app.
     *
     * @param json the text to share
     */
    public void shareString(String json) {
        // Null or empty text is not shared; otherwise a system chooser with no title offers
        // plain-text targets.
        if (json == null || json.isEmpty()) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, json);
        sendIntent.setType("text/plain");


        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    @Override
    public void onBackPressed() {
        // While logged in, back walks the main web history first and only the last step asks for
        // the exit confirmation; logged out, back finishes the activity after stopping every load.
        if (loggedIn) {
            if (mainWebView.canGoBack()) {
                mainWebView.goBack();
            } else {
                handleBackPress();
            }
        } else {
            super.onBackPressed();
            stopAllLoading();
            finish();
        }
    }

    /**
     * Stops all three web views; the password lost view may still be null if it was never set up.
     */
    public void stopAllLoading() {
        if (null != mainWebView) {
            mainWebView.stopLoading();
        }
        if (null != loginWebView) {
            loginWebView.stopLoading();
        }
        if (null != passwordLostWebView) {
            passwordLostWebView.stopLoading();
        }
    }

    public final void handleBackPress() {
        // A second press within 2000 ms leaves; super refers to the framework's handler, so this
        // does not loop back into CoreActivity.onBackPressed.
        if (exitPressed) {
            if (exitToast != null) {
                exitToast.cancel();
            }
            stopAllLoading();
            super.onBackPressed();
        } else {
            // The first press only arms the flag and shows the centered exit toast using the
            // shared toastView.
            exitPressed = true;

            String text = getString(R.string.exit_app_message);
            exitToast = Toast.makeText(CoreActivity.this, text, Toast.LENGTH_SHORT);
            exitToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            exitToast.setDuration(Toast.LENGTH_SHORT);
            exitToast.setView(toastView);
            exitToast.show();

            // Disarms the flag after 2000 ms, so a slow second press counts as a new first press.
            new Handler().postDelayed(this::resetExitPressed, 2000);
        }
    }

    public final void resetExitPressed() {
        exitPressed = false;
    }

    /**
     * Opens the file picker.
     */
    public final void openImageChooser() {

        // Any openable content of any MIME type; multiple selection is asked for on both the inner
        // and the chooser intent when allowed.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");

        if (allowMultipleFiles) {
            getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // No extra intents are offered next to the content picker.
        Intent[] intentArray = new Intent[0];

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        if (allowMultipleFiles) {
            chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // The answer arrives in onActivityResult under REQUEST_FILE_CHOOSER.
        startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the screen-lock confirmation the login switches to DEVICEPASS and builds the login
        // string from the values saved in loginWithCredentials; cancelling stops the login view
        // and drops the progress dialog.
        if (requestCode == REQUEST_LOGIN_CREDENTIAL) {
            KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
            if (resultCode == RESULT_OK) {
                loginMode = LoginMode.DEVICEPASS;
                access.createLoginString(new LoginData(userName, password, loginMode), this, this);
            } else if (resultCode == RESULT_CANCELED) {
                loginWebView.stopLoading();
                dismissProgress();
            }
        }
        // After confirmation the credentials are stored; cancelling asks again through
        // showRepeatQuestion, which deletes the new key first.
        if (requestCode == REQUEST_STORE_CREDENTIALS) {
            KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
            if (resultCode == RESULT_OK) {
                loginMode = LoginMode.DEVICEPASS;
                access.storeCustomerAndPassword(userName, password, this, this);
            } else if (resultCode == RESULT_CANCELED) {
                showRepeatQuestion();
            }
        }
        // Results are built only for a successful file-chooser request; every other case leaves
        // them null.
        Uri[] results = null;
        if (RESULT_OK == resultCode) {
            if (REQUEST_FILE_CHOOSER == requestCode) {
                // No data in the result falls back to fileUrl when it is set.
                if (null == data || null == data.getData()) {
                    if (null != fileUrl) {
                        results = new Uri[]{Uri.parse(fileUrl)};
                    }
                } else {
                    // A single pick arrives as the data string; several picks arrive as ClipData
                    // and are copied item by item.
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        if (allowMultipleFiles && data.getClipData() != null) {
                            int count = data.getClipData().getItemCount();
                            results = new Uri[count];
                            for (int i = 0; i < count; i++) {
                                results[i] = data.getClipData().getItemAt(i).getUri();
                            }
                        }
                    }
                }
            }
        }
        // Any activity result, not only the chooser's, answers a pending fileCallback; a null
        // array tells the WebView that nothing was chosen.
        if (null != fileCallback) {
            fileCallback.onReceiveValue(results);
            fileCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity listens on this preferences file for "test" and "UrlHandlerEventValue"
        // writes; onResume registers again and onDestroy unregisters.
        SharedPreferences mySharedPref = getSharedPreferences("Shared preferences message event",MODE_PRIVATE);
        mySharedPref.registerOnSharedPreferenceChangeListener(CoreActivity.this);

        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideActionBar();

        CoreConfig config = new CoreConfig();
        // The environment is chosen from the diagnostic value as it is stored before migrateConfig
        // and the ensure calls run.
        environment = createEnvironment(config.getDiagnosticValue(getApplicationContext()));
        config.migrateConfig(getApplicationContext());
        config.ensureDiagnosticValues(getApplicationContext());
        config.ensureBetaValues(getApplicationContext());


        super.onCreate(savedInstanceState);

        // Guarded, because registering the same subscriber twice on EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Each start drops session cookies so no earlier session reaches the new login page.
        clearSessionCookies();

        // Both values are null on a fresh start, since getBundleString returns null for a null
        // bundle.
        String user = getBundleString(savedInstanceState, "user_name");
        String password = getBundleString(savedInstanceState, "password");

        setupLoginView(user, password);
        logAuthConfig(config);

        paused = false;
        TextView envText = findViewById(R.id.env);
        // Shows the environment and beta info text on the login screen.
        envText.setText(config.getEnvAndBetaInfoText(getApplicationContext()));

        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tells the portal page about the night mode; in night mode the method returns before
        // setBackgroundDark, so the login background is refreshed only on the switch to day mode.
        int nightMode = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (Configuration.UI_MODE_NIGHT_YES == nightMode) {
            mainWebView.loadUrl("javascript:setDarkMode(true)");
            return;
        }
        mainWebView.loadUrl("javascript:setDarkMode(false)");
        setBackgroundDark(loginFrame.getVisibility() == View.VISIBLE);
    }

    /**
     * Maps the stored diagnostic value to the environment that supplies URLs and access
     * credentials.
     */
    public WFEnvironment createEnvironment(String diagnosticValue) {
        return EnvEvaluation.determineEnvironment(diagnosticValue);
    }

    public final void logAuthConfig(CoreConfig config) {
        if (config != null) {
            config.hasAuthConfig(this);
            config.isFingerprintAuth(this);
            config.isDevicePassAuth(this);
            config.isPasswordAuth(this);
            config.automaticLoginActive(this);
        }
        KeyStoreAccessFactory.createKeyStoreAccess(this).keyPresent(getApplicationContext());
    }

    /**
     * EventBus subscriber: closes the account in the config and, when login data is still stored,
     * runs the login button flow again.
     */
    @Subscribe
    public void closeDepot(CloseAccountEvent event) {
        CoreConfig.closeAccount(getApplicationContext());

        // case: stored credentials
        if (CoreConfig.loginDataPresent(getApplicationContext())) {
            onLoginButtonClicked();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, clears the closed-account entry and stops listening on the
        // message preferences; registrations are checked first, so repeated calls are harmless.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // remove account from shared preferences
        CoreConfig.removeCloseAccount(getApplicationContext());

        SharedPreferences mySharedPref = getSharedPreferences("Shared preferences message event",MODE_PRIVATE);
        mySharedPref.unregisterOnSharedPreferenceChangeListener(CoreActivity.this);
    }

    /**
     * Removes only the keystore key; stored login data stays.
     */
    public final void deleteKey() {
        KeystoreAccess ksa = KeyStoreAccessFactory.createKeyStoreAccess(this);
        ksa.deleteKey(getApplicationContext());
    }

    @Override
    public void createLoginDataFailed(String errMsg) {
        showSnackbar(errMsg);
        if (BiometricPurpose.INITIALIZE.equals(biometricPurpose)) {
            deleteKey();
        }
    }

    /**
     * Leaves the login mode alone when an auth config exists and automatic login is off; otherwise
     * CoreConfig sets it up.
     */
    public final void initializeLoginMode() {
        CoreConfig cfg = new CoreConfig();
        if (cfg.hasAuthConfig(this) && !cfg.automaticLoginActive(this)) {
            return;
        }
        CoreConfig.initializeLoginMode(this);
    }

    @Override
    public void createLoginDataSuccess(String loginString) {
        loginMode = LoginMode.DEVICEPASS;
        switch (biometricPurpose) {
            case INITIALIZE:
                // INITIALIZE loads the start page that processContent saved before key generation
                // and clears the fields.
                String startPage = CoreConfig.getStartPage(getApplicationContext());
                loadStartPage(startPage);
                clearInputFields();
                break;
            case LOGIN:
                // LOGIN sends the decrypted login string to the server.
                performLogin(loginString);
                break;
            case STORE_NEW_PASSWORD:
                // STORE_NEW_PASSWORD only closes the progress dialog.
                dismissProgress();
                break;
        }
    }

    /**
     * Opens the separate CCI screen.
     */
    public void openCci() {
        startActivity(new Intent(this, CCIActivity.class));
    }

    @Override
    public void createLoginDataFailedDuringDecryption() {
        // When stored data cannot be decrypted, setup flows drop the key; a login attempt stops
        // loading and offers to reset the stored data.
        switch (biometricPurpose) {
            case INITIALIZE:
            case STORE_NEW_PASSWORD:
                deleteKey();
                break;
            case LOGIN:
                loginWebView.stopLoading();
                dismissProgress();
                DialogFragment dialog = ResetLoginData.newInstance(this);
                Const.showDialog(dialog, "RESET-LOGIN", this);
                break;
        }
    }

    @Override
    public void storeAccessDataSuccess() {
        // For STORE_NEW_PASSWORD the values set by storeNewPassword are kept; other purposes
        // re-read the fields.
        if (!BiometricPurpose.STORE_NEW_PASSWORD.equals(biometricPurpose)) {
            userName = customerInput.getText().toString();
            password = passwordInput.getText().toString().toCharArray();
        }

        loginMode = LoginMode.DEVICEPASS;
        LoginData data = new LoginData(userName, password, loginMode);
        // Builds the request body directly and logs in again in DEVICEPASS mode, so storing
        // credentials is followed by a fresh login.
        String loginData = LoginBuilder.createRequestBody(getApplicationContext(), data);
        performLogin(loginData);
    }

    @Override
    public void storeAccessDataFailed(String errMsg) {
        dismissProgress();
        showSnackbar(errMsg);
    }

    @Override
    public void choiceDialogPositiv() {
        // intent to open app specific settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's settings page so the user can grant storage access by hand.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    @Override
    public void choiceDialogNegative() {
        // Shown when the user declines to go to settings.
        Toast.makeText(this, getString(R.string.write_external_storage_denied), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity paused for processEvent and hides a still-visible exit toast.
        paused = true;
        if (null != exitToast) {
            exitToast.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves only the user name, preferring the one from the last login attempt over the field
        // text; the password is never written.
        if (null != userName && !userName.isEmpty()) {
            outState.putString("user_name", userName);
        } else {
            outState.putString("user_name", customerInput.getText().toString());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers again on each resume; onCreate already registered the same listener.
        SharedPreferences mySharedPref = getSharedPreferences("Shared preferences message event", MODE_PRIVATE);
        mySharedPref.registerOnSharedPreferenceChangeListener(CoreActivity.this);

        // The login method is downgraded before initializeLoginMode and checkLoginState read it,
        // so a removed fingerprint or screen lock is noticed on return from settings.
        updateLoginMode();
        initializeLoginMode();
        // A logout seen while paused is applied now, and only if no new login happened in the
        // meantime.
        if (!loggedIn && refreshOnResume) {
            refreshLogin();
            refreshOnResume = false;
        }
        checkLoginState();
        paused = false;
    }

    /*
     *  KeyGeneration.KeyGenerationCallback
     */

    @Override
    public void onKeyGenerationSuccess() {
        // Key generation finished, so the credentials are stored next; biometricPurpose, set by
        // initializeKeyStore or storeNewPassword, decides which values and which prompt text are
        // used.
        storeCredentials();
    }

    @Override
    public void onKeyGenerationFailed(String errMsg) {
        // Logged-in users still get the saved start page, so a failed key setup does not block the
        // portal.
        showSnackbar("key generation failed for automatic login (" + errMsg + ")");
        if (loggedIn) {
            loadStartPage(CoreConfig.getStartPage(getApplicationContext()));
        }
    }

    @Override
    public void userCanceledAuth(String signature) {
        // Only a cancel during key generation leads to the repeat question.
        if ("KEY_GENERATION".equals(signature)) {
            showRepeatQuestion();
        }
    }

    public final void showRepeatQuestion() {
        // Stops the login view and removes the new key before asking whether automatic login
        // should be set up.
        loginWebView.stopLoading();
        deleteKey();
        dismissProgress();

        DialogFragment dialog = RepeatQuestionStoreCredentials.newInstance(this);
        Const.showDialog(dialog, "REPEAT-QUESTION", this);
    }

    @Override
    public void onRepeatQuestion() {
        // user agreed automatic login
        CoreConfig.enableAutomaticLogin(getApplicationContext());
        showProgress();
        String startPage = CoreConfig.getStartPage(getApplicationContext());
        loadStartPage(startPage);
    }

    @Override
    public void onRepeatQuestionDiscarded() {
        // user refused automatic login
        KeystoreAccess ksa = KeyStoreAccessFactory.createKeyStoreAccess(this);
        ksa.deleteKey(getApplicationContext());
        CoreConfig.disableAutomaticLogin(getApplicationContext());
        showProgress();
        String startPage = CoreConfig.getStartPage(getApplicationContext());
        loadStartPage(startPage);
    }

    @Override
    public void onRepeatLogin(DialogInterface dialog) {
        // Closes the dialog and retries the login with the current screen state.
        dialog.dismiss();
        onLoginButtonClicked();
    }

    @Override
    public void onResetLoginData() {
        // Deletes both key and stored data, so canQuickLogin becomes false and the form is shown
        // with the button state matching the fields.
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        access.deleteKey(getApplicationContext());
        access.deleteLoginData(getApplicationContext());
        updateLoginButtonState();
        showView(loginFrame);
    }

    @Override
    public void onResetLoginDataDiscarded() {
        // Keeps the stored data, shows the login form and hides every web view.
        showView(loginFrame);
        showWebView(null);
    }

    /*
     *
     * Files
     *
     */
    @Override
    public void onAppExit() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Arrays.toString(permissions);
        Arrays.toString(grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, for example from an interrupted request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // The file chooser opens on any answer to this request.
        if (requestCode == REQUEST_STORAGE_CHOOSER) {
            openImageChooser();
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A grant starts the download that was postponed in pendingDownloadUrl; a denial
            // explains why the permission is needed.
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    downloadFile(pendingDownloadUrl);
                    break;
                case PackageManager.PERMISSION_DENIED:
                    showWriteStoragePermissionInfo();
                    break;
            }
        }
        if (requestCode == REQUEST_NOTIFICATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once notifications are allowed, BrazeHandler is activated with the stored
                // customer number.
                BrazeHandler.activateBraze(CoreConfig.getCustomerNumber(getApplicationContext()), getApplicationContext(), this);
            }
        }
    }

    public final void downloadFile(String url) {
        // The permission request is asynchronous, so storing the URL after the call still happens
        // before the answer arrives.
        if (!Const.hasWriteStoragePermission(this)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            pendingDownloadUrl = url;
        } else {
            FileDownloadManager dm = new FileDownloadManager(getApplicationContext());
            dm.download(url, environment);
        }
    }

    public final void showWriteStoragePermissionInfo() {
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        // When a rationale should be shown, an info dialog explains the need; otherwise the
        // permission is treated as blocked and the user is offered the app settings.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CoreDialog.newInstance(getString(R.string.attention), getString(R.string.write_external_storage_info, appName))
                    .show(getSupportFragmentManager(), "EXTERNAL_STORAGE_USAGE");
        } else {
            Go2SettingsDialog.newInstance(getString(R.string.attention), getString(R.string.write_external_storage_denied_warning, appName),
                    getString(R.string.yes), getString(R.string.no), this)
                    .show(getSupportFragmentManager(), "WRITE_EXTERNAL_DENIED_WARNING");
        }
    }

    public final void checkNotificationPermission() {
        // From API level 33 notifications need a runtime permission; on older versions the device
        // is registered at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = getApplicationContext();
            if (context != null) {
                int status = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS);
                // Granted registers at once; not granted and no rationale asks; when a rationale
                // is due, nothing happens.
                if (status == PackageManager.PERMISSION_GRANTED) {
                    // permission already granted
                    registerPushDevice();
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // permission not granted, ask for it
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION);
                }
            }
        } else {
            registerPushDevice();
        }
    }

    public final void registerPushDevice() {
        String pushToken = null;
        pushToken = CoreConfig.getPushToken(getApplicationContext());
        // Without a push token there is nothing to register.
        if (null == pushToken) {
            // push token not available
            return;
        }

        // Registration runs once; the flag is set by onDevicePushInitialized after the page
        // answers.
        if (CoreConfig.isPushMimevelInitialized(getApplicationContext())) {
            pushToken = CoreConfig.getPushToken(getApplicationContext());
            return;
        }

        // A new random device token is made for each registration; with the flag above this
        // happens once per initialization.
        String deviceToken = UUID.randomUUID().toString();
        String deviceName = Build.MODEL;
        String appID = getString(R.string.push_app_id);

        // The object passed to the page has deviceToken, deviceName, appID, pushToken and
        // pushService "FCM".
        JSONObject data = new JSONObject();
        try {
            data.put("deviceToken", deviceToken);
            data.put("deviceName", deviceName);
            data.put("appID", appID);
            data.put("pushToken", pushToken);
            data.put("pushService", "FCM");

            data.toString();


            // Sent only while the main view is visible; otherwise the flag stays unset and the
            // next "overview" event tries again.
            if (null != mainWebView && mainWebView.getVisibility() == View.VISIBLE) {
                mainWebView.evaluateJavascript("initializeDevicePush(" + data + ")", this::onDevicePushInitialized);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    public final void onDevicePushInitialized(String value) {
        // Marks push as set up whatever value the page script returns.
        CoreConfig.setPushMimevelInitialized( getApplicationContext() );
    }

    public void setCustomerNumber(String number) {
        // Passes REQUEST_NOTIFICATION so a grant comes back through onRequestPermissionsResult.
        BrazeHandler.checkAndAskForPushPermission(number, REQUEST_NOTIFICATION, getApplicationContext(), this);
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser still pending gets null first, so the WebView does not wait on a dropped
            // callback.
            if (null != CoreActivity.this.fileCallback) {
                CoreActivity.this.fileCallback.onReceiveValue(null);
            }
            CoreActivity.this.fileCallback = filePathCallback;

            // Returning true promises the WebView an answer; it comes from onActivityResult, after
            // the permission round trip when storage access is missing.
            if (!Const.hasWriteStoragePermission(CoreActivity.this)) {
                CoreActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_CHOOSER);
            } else {
                CoreActivity.this.openImageChooser();


            }
            return true;
        }
    }

    public class MimevelWebViewClient extends WebViewClient {

        // share support is not checked, always false
        public final boolean isShareAvailable(Context context, String mimeType) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);

            return false;
        }

        /**
         * Uses FileDownload; if permission is missing the grant continues through downloadFile
         * with pendingDownloadUrl, so that later download goes through FileDownloadManager.
         */
        public final void downloadSpreadsheet(String url) {
            isShareAvailable(getApplicationContext(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            if (!Const.hasWriteStoragePermission(CoreActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                pendingDownloadUrl = url;
            } else {
                FileDownload downloadFile = new FileDownload(getApplicationContext());
                downloadFile.download(url, environment);
            }
        }

        public final boolean isSpreadsheet(String url) {
            // Case-insensitive substring match anywhere in the URL; ".xlsx" contains ".xls", so
            // either extension matches, e.g. "report.XLS?x=1".
            return url != null && (url.toLowerCase().contains(".xlsx") || url.toLowerCase().contains(".xls"));
        }

        public final boolean isPdf(String url) {
            // A URL naming the pdf.js viewer counts as a PDF as well as one containing ".pdf".
            return url != null && (url.toLowerCase().contains("pdf.js") || url.toLowerCase().contains(".pdf"));
        }

        public final boolean isPopupUrl(String url) {
            return url != null && url.contains("PopupUrl=true");
        }

        public final boolean isDownloadData(String url) {
            return url != null && url.contains("/downloadData/");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isAllowedUrl(url)) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            }

            if (isPdf(url)) {
                downloadFile(url);
                return true;
            }

            if (isSpreadsheet(url)) {
                downloadSpreadsheet(url);
                return true;
            }

            // Portal download URLs of other types are not opened and a dialog names the format as
            // unknown.
            if (isDownloadData(url)) {
                // this kind of document is not supported in the web view
                CoreDialog dialog = CoreDialog.newInstance(getString(R.string.unknown_document_format));
                dialog.show(getSupportFragmentManager(), "DIALOG-UNKNOWN-FORMAT");
                return true;
            }

            // Wait pages and popup URLs are consumed: returning true without loading anything
            // keeps the current page.
            if (isWaitPage(url)) {
                return true;
            }

            if (isPopupUrl(url)) {
                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation closes the soft keyboard.
            hideVirtualKeyboard(view);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Answers every HTTP auth challenge, for any host and realm, with the environment's
            // access credentials.
            handler.proceed(environment.getHTAccessUsername(getApplicationContext()), environment.getHTAccessPassword(getApplicationContext()));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A finished page makes the main view the only visible web view.
            showWebView(mainWebView);
            hideVirtualKeyboard(view);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            error.getErrorCode();
            Objects.toString(error.getDescription());
            Objects.toString(request.getUrl());

            // check for external URL
            if (isExternalUri(request.getUrl())) {
                return;
            }
            // check for error case: cache miss
            if ((error.getDescription() != null) && (error.getDescription().toString().contains(ERROR_CACHE_MISS))) {
                return;
            }
            stopAllLoading();
            dismissProgress();

            String errorTitle = getString(R.string.communication_error_message);
            String errorText = error.getDescription().toString();

            // Code 426 replaces the title with the version-expired message and drops the detail
            // text.
            if (error.getErrorCode() == 426) {
                errorTitle = getString(R.string.app_version_expired_message);
                errorText = null;
            }

            showErrorDialog(errorTitle, errorText);
        }

    }

    public class MimevelWebViewLogin extends WebViewClient {
        /**
         * True until a load error or SSL error; then onPageFinished blanks the page instead of
         * reading the response. A new client is made for each login, which resets it.
         */
        public boolean processPage;

        public MimevelWebViewLogin() {
            processPage = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            hideVirtualKeyboard(view);

            // The login view stays hidden while loading, so the raw response text is never seen.
            loginWebView.setVisibility(WebView.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (processPage) {
                // Hands the page body's text to the "EventHandler" interface's processContent.
                final String content = "javascript:window.EventHandler.processContent(document.getElementsByTagName('body')[0].innerText);";
                view.loadUrl(content);
            } else {
                // clear web view
                loginWebView.loadUrl("javascript:document.body.innerHTML = \"\"");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL, including redirects, loads inside the login view.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            Objects.toString(error.getDescription());
            Objects.toString(request.getUrl());

            // check for external URL
            if (isExternalUri(request.getUrl())) {
                return;
            }
            // check for error case: cache miss
            if ((error.getDescription() != null) && (error.getDescription().toString().contains(ERROR_CACHE_MISS))) {
                return;
            }
            // handle error
            processPage = false;
            stopAllLoading();
            dismissProgress();

            if (!isDestroyed() && !isFinishing()) {
                String errorTitle = CoreActivity.this.getString(R.string.communication_error_message);
                String errorText = getErrorText(error);

                // Here code 426 puts the version-expired message into the text and clears the
                // title.
                if (error.getErrorCode() == 426) {
                    errorText = getString(R.string.app_version_expired_message);
                    errorTitle = null;
                }

                showErrorDialog(errorTitle, errorText);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            handler.proceed(environment.getHTAccessUsername(getApplicationContext()), environment.getHTAccessPassword(getApplicationContext()));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; the dialog shows a readable form of the
            // error.
            handler.cancel();
            processPage = false;
            error.getPrimaryError();
            stopAllLoading();
            dismissProgress();
            if (!isDestroyed() && !isFinishing()) {
                final DialogFragment dialog = CoreDialog.newInstance(CoreActivity.this.getString(R.string.communication_error_message), SSLErrorMessage.getReadable(error, CoreActivity.this.getApplicationContext()));
                Const.showDialog(dialog, "Dialog", CoreActivity.this);
            }
        }

        public final String getErrorText(WebResourceError error) {
            // Example: no description and error code -2 gives "Error-Code: (-2)"; a null error
            // gives "Error-Code (-1)".
            String errorText;
            if ((error != null) && (error.getDescription() != null)) {
                errorText = error.getDescription().toString();
            } else if (error != null) {
                errorText = "Error-Code: (" + error.getErrorCode() + ")";
            } else {
                errorText = "Error-Code (-1)";
            }
            return errorText;
        }
    }

    public class MimevelWebViewPasswordLost extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same order as the main client minus the download cases: foreign URLs open outside,
            // wait pages and popups are blocked, the rest loads here.
            if (isAllowedUrl(url)) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            }

            if (isWaitPage(url)) {
                return true;
            }

            if (isPopupUrl(url)) {
                return true;
            }

            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            Objects.toString(error.getDescription());
            Objects.toString(request.getUrl());

            // check for external URL
            if (isExternalUri(request.getUrl())) {
                return;
            }
            // check for error case: cache miss
            if ((error.getDescription() != null) && (error.getDescription().toString().contains(ERROR_CACHE_MISS))) {
                return;
            }
            // handle error
            super.onReceivedError(view, request, error);
            stopAllLoading();
            dismissProgress();

            // The string resource id goes to this class's own showErrorDialog, which declares the
            // int overload.
            int errorText = R.string.communication_error_message;
            String errorDescription = error.getDescription().toString();

            showErrorDialog(errorText, errorDescription);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            handler.proceed(environment.getHTAccessUsername(getApplicationContext()), environment.getHTAccessPassword(getApplicationContext()));
        }

        public final boolean isPopupUrl(String url) {
            return url != null && url.contains("PopupUrl=true");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any certificate error and reports it as a communication error.
            handler.cancel();
            error.getPrimaryError();
            stopAllLoading();
            dismissProgress();
            if (!isDestroyed() && !isFinishing()) {
                final DialogFragment dialog = CoreDialog.newInstance(CoreActivity.this.getString(R.string.communication_error_message), SSLErrorMessage.getReadable(error, CoreActivity.this.getApplicationContext()));
                Const.showDialog(dialog, "Dialog", CoreActivity.this);
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Brings the frame forward as soon as loading starts; making it visible waits for
            // onPageFinished.
            passwordLostFrame.bringToFront();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showView(passwordLostFrame);
            showWebView(passwordLostWebView);
            hideVirtualKeyboard(view);

        }

        public final void showErrorDialog(int errorText, String errorDescription) {
            DialogFragment dialog;
            // Offline, the network message replaces the title and details.
            if (Const.isNetworkAvailable(CoreActivity.this)) {
                dialog = CoreDialog.newInstance(CoreActivity.this.getString(errorText), errorDescription);
            } else {
                dialog = CoreDialog.newInstance(CoreActivity.this.getString(R.string.network_error_message));
            }
            if (!isDestroyed() && !isFinishing()) {
                Const.showDialog(dialog, "Dialog", CoreActivity.this);
            }
        }

    }


    public final void setLoginIcon(String iconName) {
        // Names other than "fingerprint" and "key" leave the icon as it is.
        switch (iconName) {
            case "fingerprint":
                loginIcon.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_transparent_bg_rounded));
                loginIcon.setImageResource(R.drawable.ic_fingerprint_grafik);
                break;
            case "key":
                loginIcon.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_transparent_bg));
                loginIcon.setImageResource(R.drawable.ic_key_grafik);
                break;
        }
    }

    public final String buildLoginRequestBody() {
        // Sends the typed text with the current loginMode; an empty field goes out empty.
        String username = customerInput.getText().toString();
        char[] password = passwordInput.getText().toString().toCharArray();
        LoginData loginData = new LoginData(username, password, loginMode);
        return LoginBuilder.createRequestBody(this, loginData);
    }

    public void loginWithDevicePass() {
        // DEVICEPASS is set first, so the values read by loginWithCredentials are sent in
        // stored-data mode.
        loginMode = LoginMode.DEVICEPASS;
        loginWithCredentials();
        loginMode.name();
    }

    public final void loginWithCurrentData() {
        // Used by the delayed login after both fields are filled.
        performLogin(buildLoginRequestBody());
    }

    /*
     * --------------------------------------------------------
     */

    public enum LoginMode implements Serializable {
        /**
         * PASSCODE sends typed credentials; DEVICEPASS uses keystore data after device or
         * biometric confirmation.
         */
        PASSCODE,
        DEVICEPASS;
    }

    /*
    ************************************************************
                      LOGIN WITH CREDENTIALS
    ************************************************************
     */

    public final void performLogin(String loginData) {
        // Offline, no request is made and only a network error dialog is shown.
        if (Const.isNetworkAvailable(CoreActivity.this)) {
            showProgress();
            try {
                String link = this.getBaseUrl() + "login";
                // loginData is appended verbatim as the query string after the base URL and
                // "login".
                link = link + "?" + loginData;

                // The login goes through the hidden login view with app headers; its
                // MimevelWebViewLogin passes the result on.
                loginWebView.loadUrl(link, WFHTTPHeader.getHTTPHeaderWithAppData(getApplicationContext()));
                // The status bar becomes visible for the login request and goes back to fullscreen
                // layout if it fails.
                setSystemUiFlags(View.SYSTEM_UI_FLAG_VISIBLE);
            } catch (Exception e) {
                e.getMessage();
                loginWebView.stopLoading();
                setSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                dismissProgress();

                // A failure while starting the request offers to reset the stored login data.
                DialogFragment dialog = ResetLoginData.newInstance(this);
                Const.showDialog(dialog, "RESET-LOGIN", this);
            }
        } else {
            String message = this.getString(R.string.network_error_message);
            String title = this.getString(R.string.network_error_title);

            DialogFragment dialog = CoreDialog.newInstance(title, message, this);
            Const.showDialog(dialog, "LOGIN", this);
        }
    }

    public final void showLoadingProgress() {
        // Shares the progressDialog slot with showProgress; whichever comes first is kept.
        if (progressDialog == null) {
            final String title = getString(R.string.loading_title);
            final String message = getString(R.string.loading_message);

            progressDialog = ProgressDialogFragment.newInstance(title, message);
            DialogFragment dialog = progressDialog;
            Const.showDialog(dialog, "LOADING", this);
        }
    }

    public final void loadMainUrl(String url) {
        mainWebView.loadUrl(url);
    }

    public final void loadPasswordLostPage() {
        String url;

        // Offline, only a network dialog is shown; a failure to start the load stops the view and
        // drops the progress dialog.
        if (Const.isNetworkAvailable(CoreActivity.this)) {
            showLoadingProgress();
            try {
                url = environment.getPasswordLostLink(this);
                passwordLostWebView.loadUrl(url);
            } catch (Exception e) {
                passwordLostWebView.stopLoading();
                dismissProgress();
            }
        } else {
            String message = this.getString(R.string.network_error_message);
            String title = this.getString(R.string.network_error_title);

            DialogFragment dialog = CoreDialog.newInstance(title, message);
            Const.showDialog(dialog, "RECOVERY", this);
        }
    }

    public final void showPasswordLostView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loggedIn is written directly, not through setLoggedIn, so session cookies stay
                // for the recovery flow.
                loggedIn = false;
                View actionBarWrapper = findViewById(R.id.ActionBarWrapper);
                actionBarWrapper.setVisibility(View.GONE);
                dismissProgress();
                passwordLostFrame.bringToFront();
            }
        });
    }

    public final void showProgress() {
        // Does nothing while any progress dialog is already open.
        if (progressDialog == null) {
            final String title = getString(R.string.login_title);
            final String message = getString(R.string.login_message);

            progressDialog = ProgressDialogFragment.newInstance(title, message);
            DialogFragment dialog = progressDialog;
            Const.showDialog(dialog, "LOGIN", this);
        }
    }

    public final void dismissProgress() {
        if (null != progressDialog) {
            try {
                // dismissAllowingStateLoss also works after the state is saved; errors are caught
                // and the reference is cleared either way, so the next showProgress creates a new
                // dialog.
                progressDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        progressDialog = null;
    }

    // Returns the saved value, or null if there is no saved state.
    public final String getBundleString(Bundle bundle, String name) {
        // Returns null for a fresh start without saved state.
        if (bundle != null) {
            return bundle.getString(name);
        }
        return null;
    }

    public final void showView(View toBeShownView) {
        final View allViews[] = {loginFrame, webViewFrame, passwordLostFrame, loginIconFrame};

        // A null target leaves every frame as it is.
        if (toBeShownView == null) {
            return;
        }
        for (View currentView : allViews) {
            if (null == currentView) {
                continue;
            }
            if (toBeShownView == currentView) {
                // Only the target is made visible, activated and brought to front; the background
                // turns dark just for the login form.
                if (currentView.getVisibility() == View.GONE || currentView.getVisibility() == View.INVISIBLE) {
                    currentView.getTransitionName();
                    toBeShownView.setVisibility(View.VISIBLE);
                    currentView.setActivated(true);
                }
                setBackgroundDark(toBeShownView == loginFrame);
                toBeShownView.bringToFront();
            } else {
                // Other visible frames are set GONE, not INVISIBLE, so they take no space.
                if (currentView.getVisibility() == View.VISIBLE) {
                    toBeShownView.getTransitionName();
                    currentView.setVisibility(View.GONE);
                    currentView.setActivated(false);
                }
            }
        }
    }

    /**
     * Updates the login button and the input focus depending on the stored login data.
     */
    public void checkLoginState() {
        // The button first follows the field contents; the check below may enable it for
        // stored-data login.
        updateLoginButtonState();
        CoreConfig cfg = new CoreConfig();
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        // With key, stored data, both fields empty, an auth config and no password-only setting,
        // the button is enabled in DEVICEPASS mode so a tap logs in with stored data.
        if (
                access.keyPresent(getApplicationContext())
                        && hasLoginData()
                && !isNotEmpty(customerInput.getText())
                && !isNotEmpty(passwordInput.getText())
                && cfg.hasAuthConfig(this)
                && !cfg.isPasswordAuth(this)
        ) {
            loginMode = LoginMode.DEVICEPASS;
            enableLoginButton();
        } else {
            // Otherwise the first empty field of the visible form gets focus: user name before
            // password.
            if (loginFrame.getVisibility() == View.VISIBLE) {
                if (!isNotEmpty(customerInput.getText())) {
                    customerInput.requestFocus();
                } else if (!isNotEmpty(passwordInput.getText())) {
                    passwordInput.requestFocus();
                }
            }
        }
    }

    public final boolean canQuickLogin(KeystoreAccess keystoreAccess) {
        final CoreConfig cfg = new CoreConfig();
        // All three conditions must hold: a key, stored login data and an auth config.
        return keystoreAccess.keyPresent(getApplicationContext())
                && hasLoginData()
                && cfg.hasAuthConfig(this);
    }

    public final void updateLoginIcon(CoreConfig cfg, KeystoreAccess access) {
        // The fingerprint icon needs fingerprint config, biometric keystore access and usable weak
        // biometrics; the key icon needs device-pass config with device-credential access;
        // otherwise the icon is unchanged.
        if (cfg.isFingerprintAuth(getApplicationContext()) && access instanceof BiometricKeystoreAccess) {
            BiometricManager biometricManager = BiometricManager.from(getApplicationContext());
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                // biometrics can be used on this device
                setLoginIcon("fingerprint");
            }
        } else if (cfg.isDevicePassAuth(getApplicationContext()) && access instanceof AndroidDevicePassKeystoreAccess) {
            setLoginIcon("key");
        }
    }

    public final void showErrorDialog(String errorText, String errorDescription) {
        // Offline, the network message replaces the details and the title is dropped.
        if (!Const.isNetworkAvailable(CoreActivity.this)) {
            errorDescription = CoreActivity.this.getString(R.string.network_error_message);
            errorText = null;
        }
        DialogFragment dialog = CoreDialog.newInstance(errorText, errorDescription);

        if (!isDestroyed() && !isFinishing()) {
            Const.showDialog(dialog, "Dialog", this);
        }
    }

    public void hideVirtualKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of v, so the view passed must be attached.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public final boolean hasPermission(String permission) {
        // Checked against the application context.
        return getApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("RestrictedApi")
    private void hideActionBar() {
        if (getSupportActionBar() != null) {
            // Hiding without animation takes effect at once, before the window is shown.
            getSupportActionBar().setShowHideAnimationEnabled(false);
            getSupportActionBar().hide();
        }
    }

    /* -- Touch events and visibility changes */

    public final boolean isNotEmpty(Editable t) {
        // Null and "" both count as empty.
        return null != t && !t.toString().isEmpty();
    }

    public final void clearInputFields() {
        // Posted to the UI thread; the text watchers then disable the login button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customerInput.setText("");
                passwordInput.setText("");
            }
        });
    }

    public final boolean isErrorPage(String content) {
        // Recognizes server error pages by fixed phrases in the response text.
        return (content.contains("The requested URL") && content.contains("was not found on this server")) || content.contains("Connection Refused");
    }

    public final void clearSessionCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes only session cookies; the null callback means the result is not awaited.
        cookieManager.removeSessionCookies(null);
    }

    public final boolean isPasswordRecovery(String action) {
        // Matched ignoring case, so "PasswordRecovery" counts.
        return "passwordRecovery".equalsIgnoreCase(action);
    }

    public final boolean isLogoutEvent(String action) {
        // "login" counts as a logout too, as does "sessionended" in any case, e.g. "SessionEnded".
        return "logout".equalsIgnoreCase(action)
                || "login".equalsIgnoreCase(action)
                || "sessionended".equalsIgnoreCase(action);
    }

    /*
     *
     *
     * Toast and Snackbar Messages
     *
     *
     */

    public final void showSnackbar(String message) {
        // While a snackbar is shown, new messages are dropped, not queued.
        if (snackbar != null && snackbar.isShown()) {
            return;
        }
        snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        TextView snackbarText = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public final void updateWelcomeTitle() {
        String name = CoreConfig.getCustomerName(getApplicationContext());
        // With a stored name the title becomes the welcome text, a comma, a line break and the
        // name; without one the layout text stays.
        if (null != name && !name.equals("")) {
            StringBuilder sb = new StringBuilder(getString(R.string.cci_mimevel_welcome_title)).append(",").append("\n").append(name);
            welcomeTitle.setText(sb);
        }
    }

    /* ------------ */

    public final void showLoginState() {
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(getApplicationContext());
        // showView below sets the background again, so the final state is dark only for the login
        // form.
        boolean quickLogin = canQuickLogin(access);
        setBackgroundDark(quickLogin);

        if (quickLogin) {
            showView(loginIconFrame);
            CoreConfig cfg = new CoreConfig();
            updateLoginIcon(cfg, KeyStoreAccessFactory.createKeyStoreAccess(getApplicationContext()));
        } else {
            showView(loginFrame);
            // Falling back to the form also stops any load still running.
            stopAllLoading();
        }

        updateWelcomeTitle();

        // Logging out here also clears session cookies; RecreateUIEvent and the menu refresh let
        // the rest of the UI follow.
        setLoggedIn(false);
        setSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        EventBus.getDefault().post(new RecreateUIEvent());
        View actionBarWrapper = findViewById(R.id.ActionBarWrapper);
        actionBarWrapper.setVisibility(View.VISIBLE);
        supportInvalidateOptionsMenu();
    }

    public final boolean shouldStoreKeyAfterLogin(CoreConfig cfg) {
        // True only on a secured device without password-only config and either a pending
        // automatic login or a typed login with key and data present; e.g. no key with automatic
        // login on gives true.
        boolean deviceAuthAvailable = isDeviceSecure();
        boolean notExplicitPasswordAuth = !cfg.isPasswordAuth(getApplicationContext());
        boolean passcodeLogin = isPasscodeLogin();
        boolean hadPasscodeAuthBefore = isAutomaticLoginPending(cfg);

        boolean simpleCheck = deviceAuthAvailable && notExplicitPasswordAuth;
        boolean moreComplexCheck = hadPasscodeAuthBefore || passcodeLogin;

        return simpleCheck && moreComplexCheck;
    }

    public final boolean isDeviceSecure() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // True only when a secure lock screen is set.
        return km != null && km.isDeviceSecure();
    }

    public final boolean isAutomaticLoginPending(CoreConfig cfg) {
        // Automatic login was chosen but no key exists yet.
        return !KeyStoreAccessFactory.createKeyStoreAccess(this).keyPresent(getApplicationContext()) && cfg.automaticLoginActive(getApplicationContext());
    }

    /*
     *  Biometric Purpose
     */
    public final void setPurpose(BiometricPurpose purpose) {
        Objects.toString(purpose);
        // Set before each keystore operation, since its callbacks branch on this value.
        biometricPurpose = purpose;
    }

    public void onLoginButtonClicked() {
        // The main view stays hidden until its next page finishes loading.
        mainWebView.setVisibility(View.INVISIBLE);

        CoreConfig cfg = new CoreConfig();
        // A fresh login client resets processPage for this attempt.
        setupLoginWebView();

        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        access.toString();
        access.keyPresent(getApplicationContext());
        isNotEmpty(customerInput.getText());
        isNotEmpty(passwordInput.getText());
        cfg.hasAuthConfig(this);
        hasLoginData();

        // If either field is empty, stored data is used when possible; otherwise the login method
        // is recorded from the keystore type and the typed text is sent.
        if (EditTextUtils.isEditTextEmpty(passwordInput) || EditTextUtils.isEditTextEmpty(customerInput)) {
            if (this.canQuickLogin(access)) {
                loginMode = LoginMode.DEVICEPASS;
                loginWithCredentials();
            } else {
                if (access instanceof BiometricKeystoreAccess) {
                    CoreConfig.setLoginMode(getApplicationContext(), LoginMethod.FINGERPRINT);
                    loginMode = LoginMode.DEVICEPASS;
                } else if (access instanceof AndroidDevicePassKeystoreAccess) {
                    loginMode = LoginMode.DEVICEPASS;
                    CoreConfig.setLoginMode(getApplicationContext(), LoginMethod.DEVICEPASS);
                } else {
                    loginMode = LoginMode.PASSCODE;
                    CoreConfig.setLoginMode(getApplicationContext(), LoginMethod.PASSWORD);
                }
                performLogin(buildLoginRequestBody());
            }
        } else {
            // Both fields filled: the old key is removed so the typed credentials count, and the
            // login starts 100 ms later.
            access.deleteKey(getApplicationContext());
            new Handler().postDelayed(() -> loginWithCurrentData(), 100);
        }
        Objects.toString(loginMode);
    }

    public void openWindow(String url, HandlerData handlerData) {
        // Opens the URL in OpenURLActivity.
        openUrlActivity(url, handlerData);
    }

    public final void openUrlActivity(String url, HandlerData handlerData) {

        Objects.toString(handlerData);

        Intent openUrlIntent = new Intent(this, OpenURLActivity.class);
        openUrlIntent.putExtra("open url intent", url);
        if (handlerData != null) {
            openUrlIntent.putExtra("additionalConfig", handlerData);
        }

        // A running OpenURLActivity gets the URL through the "ForOpenURLActivityEvent" preferences
        // instead of a new start.
        if (!OpenURLActivity.isActivityRunning()) {
            startActivity(openUrlIntent, null);
        } else {
            SharedPreferences prefs = getSharedPreferences("ForOpenURLActivityEvent", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("change_url_event", url).apply();
        }
    }

    public final void refreshLogin() {
        // Posts showLoginState to the UI thread, so any thread can call it.
        runOnUiThread(() -> showLoginState());
    }

    public void removeSharedPreferenceKey(SharedPreferences sharedPreferences, String sharedKey) {
        // apply writes asynchronously, and the removal itself fires onSharedPreferenceChanged
        // again.
        sharedPreferences.edit().remove(sharedKey).apply();
    }

    public final void updateLoginMode() {
        CoreConfig config = new CoreConfig();
        // A fingerprint setting without fingerprint support becomes DEVICEPASS, and a device-pass
        // setting without a secure device becomes PASSWORD.
        if (config.isFingerprintAuth(this) && !KeyStoreAccessFactory.fingerprintSupported(this)) {
            CoreConfig.setLoginMode(this, LoginMethod.DEVICEPASS);
        }
        if (config.isDevicePassAuth(this) && !KeyStoreAccessFactory.deviceSecured(this)) {
            CoreConfig.setLoginMode(this, LoginMethod.PASSWORD);
        }
    }

    public void closeWindow() {
        SharedPreferences prefs = getSharedPreferences("ForOpenURLActivityEvent", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // The date makes each written value differ from the previous one, so listeners are told
        // about every close.
        edit.putString("close window event", "closeWindow: " + new Date()).apply();

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String sharedPreferencesData) {
        // Removals also fire this callback; the contains check skips them, including the removal
        // done here after reading.
        if (sharedPreferences.contains(sharedPreferencesData)) {
            if ("test".equals(sharedPreferencesData)) {
                String message = sharedPreferences.getString(sharedPreferencesData, "");
                removeSharedPreferenceKey(sharedPreferences, sharedPreferencesData);
                // The key is removed before acting, so writing the same message again is reported
                // again.
                sendMessage(message);
            } else if ("UrlHandlerEventValue".equals(sharedPreferencesData)) {
                String evalUrlString = sharedPreferences.getString(sharedPreferencesData, "");
                removeSharedPreferenceKey(sharedPreferences, sharedPreferencesData);
                // The stored value is run as script in the main view.
                mainWebView.loadUrl("javascript:" + evalUrlString);
            }
        }
    }

    public void sendMessage(String message) {
        // The message is inserted as a JavaScript expression, so it must be a valid literal such
        // as JSON text.
        mainWebView.evaluateJavascript("window.postMessage(" + message + ");", null);
    }

    @NotNull
    public final ClickableSpan createLinkSpan(boolean isLink) {
        // Non-link text uses the black color.
        return createSpan(isLink, R.color.colorBlack);
    }

    @NotNull
    public final ClickableSpan createSpan(boolean isLink, int id) {

        /*
         * Opens the password lost page; a link is underlined in the link color,
         * otherwise the text gets the given color.
         */
        class SpannableClickableSpan extends ClickableSpan {
            /**
             * Every span from here opens the password lost page; links are underlined in the link
             * color, other text takes color id.
             */
            @Override
            public void onClick(@NonNull View view) {
                onPasswordLostTextClicked(view);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint t) {
                if (isLink) {
                    t.setColor(getResources().getColor(R.color.colorLink));
                    t.setUnderlineText(true);
                } else {
                    t.setColor(getResources().getColor(id));
                }
            }
        }

        return new SpannableClickableSpan();
    }

    @Override
    public void onFileDownloaded(File fileLocation, String mimeType) {
        // A null file means the download failed and only a toast is shown.
        if (null == fileLocation) {
            Toast.makeText(getApplicationContext(), "download file not possible", Toast.LENGTH_SHORT).show();
            return;
        }

        fileLocation.toString();

        String authority = getApplicationContext().getPackageName() + ".fileprovider";
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), authority, fileLocation);

        // The chooser shares the file through a content URI of the given MIME type.
        ShareCompat.IntentBuilder.from(this)
                .setType(mimeType)
                .setStream(contentUri)
                .startChooser();
    }

    public final String getBaseUrl() {
        CoreConfig cfg = new CoreConfig();
        // The WF-next flag set by switchToNext and switchToClassic picks between the environment's
        // two base links.
        boolean useNext = cfg.useWFNext(this);
        String baseURL = useNext ? environment.getNextLink(this) : environment.getLink(this);
        return baseURL;
    }

    public final void loadStartPage(String page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String target = page;
                // One leading slash is removed before joining: "/overview" is appended as
                // "overview".
                if ((page != null) && (!page.isEmpty()) && (page.startsWith("/"))) {
                    target = page.replaceFirst("/", "");
                }

                String link = getBaseUrl();
                link += target;

                mainWebView.loadUrl(link);
            }
        });
    }

    public final void setSystemUiFlags(int visibility) {
        // Layout-stable is always added, so switching between visible and fullscreen flags does
        // not reflow the layout.
        int uiVisibility = visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
    }

    public final void storeCredentials() {
        // With device-credential access the user confirms the screen lock first and
        // REQUEST_STORE_CREDENTIALS continues; other access stores at once and answers through
        // storeAccessDataSuccess or storeAccessDataFailed.
        showProgress();
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);
        if (!BiometricPurpose.STORE_NEW_PASSWORD.equals(biometricPurpose)) {
            userName = customerInput.getText().toString();
            password = passwordInput.getText().toString().toCharArray();
        }

        if (access instanceof AndroidDevicePassKeystoreAccess) {
            String message = getString(R.string.store_login_data_message);
            String title = getString(R.string.store_login_data_title);
            // Storing a changed password shows its own prompt text.
            if (BiometricPurpose.STORE_NEW_PASSWORD == biometricPurpose) {
                message = getString(R.string.store_new_login_data_message);
            }
            Intent intent = createDeviceCredentialIntent(title, message);
            if (null != intent) {
                startActivityForResult(intent, REQUEST_STORE_CREDENTIALS);
            }
        } else {
            access.storeCustomerAndPassword(userName, password, this, this);
        }
    }

    public void storeNewPassword(String userID, String password) {
        // Works only when login data is already stored; the new values wait in the fields until
        // key generation and storage finish.
        if (hasLoginData()) {
            setPurpose(BiometricPurpose.STORE_NEW_PASSWORD);
            userName = userID;
            this.password = password.toCharArray();
            generateKey();
        }
    }

    public void switchToClassic(String url) {
        CoreConfig cfg = new CoreConfig();
        // set shared preferences for switching between WF and Classic
        cfg.setUseWFNext(getApplicationContext(), false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainWebView.loadUrl(url);
            }
        });

    }

    public void switchToNext(String url) {
        CoreConfig cfg = new CoreConfig();
        // set shared preferences for switching between WF and Classic
        cfg.setUseWFNext(getApplicationContext(), true);
        // Same as switchToClassic but selects the next link.
        runOnUiThread(() -> loadMainUrl(url));
    }

    public final boolean hasLoginData() {
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(getApplicationContext());
        // Checks only the stored login data, not the key.
        return access.loginDataPresent(getApplicationContext());
    }

    public final void generateKey() {
        KeyGenerationTask task = new KeyGenerationTask(getApplicationContext(), this);
        // The task answers through onKeyGenerationSuccess or onKeyGenerationFailed; the progress
        // dialog covers the wait.
        task.execute(KeyStoreAccessFactory.createKeyStoreAccess(this));
        showProgress();
    }

    public final void setBackgroundDark(boolean dark) {
        Resources resources = getResources();
        ConstraintLayout rootView = findViewById(R.id.rootView);
        // Decodes the background bitmap again on every call and wraps it with the requested dark
        // state.
        Bitmap bitmapBG = BitmapFactory.decodeResource(resources, R.drawable.bg_image);
        BackgroundBitmapDrawable backgroundBitmapDrawable = new BackgroundBitmapDrawable(resources, bitmapBG, getApplicationContext());
        backgroundBitmapDrawable.setDark(dark);
        rootView.setBackground(backgroundBitmapDrawable);
    }

    public void openRiskLink(View view) {

        try {
            // A failure, for example no app able to open the link, is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.risk_link))));
        } catch (Exception e) {
            Log.w(TAG, "Could not open external URL", e);
        }
    }

    public final void initializeKeyStore() {
        // INITIALIZE makes the later callbacks load the saved start page after storage.
        setPurpose(BiometricPurpose.INITIALIZE);
        generateKey();
    }

    public void updateLoginButtonState() {
        // Enabled only when both fields hold text.
        if ((isNotEmpty(customerInput.getText()) && isNotEmpty(passwordInput.getText()))) {
            enableLoginButton();
        } else {
            disableLoginButton();
        }
    }

    public final void enableLoginButton() {
        loginButton.setEnabled(true);
        // Enabling and disabling change state, drawable, alpha and clickability together, so the
        // button's look matches whether it reacts.
        loginButton.setBackground(getResources().getDrawable(R.drawable.button));
        loginButton.setClickable(true);
        loginButton.setAlpha(1f);
    }

    public final void disableLoginButton() {
        loginButton.setEnabled(false);
        loginButton.setBackground(getResources().getDrawable(R.drawable.button_disabled));
        loginButton.setAlpha(0.5f);
        loginButton.setClickable(false);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit of either field updates the button.
            updateLoginButtonState();
        }

    };

    public final TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A Done action or any key-down event, such as Enter on a hardware keyboard,
                // submits when both fields hold text; the click goes through onClick to
                // onLoginButtonClicked.
                if (isSubmit(actionId, event) && hasFilledFields()) {
                    CoreActivity.this.hideVirtualKeyboard(v);
                    loginButton.performClick();
                    return true;
                }
                return false;
            }

            private boolean hasFilledFields() {
                return isNotEmpty(passwordInput.getText()) && isNotEmpty(customerInput.getText());
            }

            private boolean isSubmit(int actionId, KeyEvent event) {
                return isDoneAction(actionId) || isKeyDown(event);
            }

            private boolean isDoneAction(int actionId) {
                return actionId == EditorInfo.IME_ACTION_DONE;
            }

            private boolean isKeyDown(KeyEvent event) {
                return event != null && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        };
    }


    private Intent createDeviceCredentialIntent(String title, String message) {
        Intent i = null;

        // Returns null without a KeyguardManager, and createConfirmDeviceCredentialIntent itself
        // gives null on a device without a secure lock.
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (null != km) {
            i = km.createConfirmDeviceCredentialIntent(title, message);
        }
        return i;
    }

    public final boolean isExternalUrl(String url) {
        String link = environment.getLink(getApplicationContext());
        String nextLink = environment.getNextLink(getApplicationContext());
        // Null counts as external; otherwise the URL is external unless it starts with the
        // environment's classic or next link.
        return (url == null) || (!url.startsWith(link) && !url.startsWith(nextLink));
    }

    public final boolean isExternalUri(Uri uri) {
        // A null URI counts as external.
        return (uri == null) || (isExternalUrl(uri.toString()));
    }

    public final boolean isAllowedUrl(String url) {
        // Only non-null external URLs not starting with "javascript" are handed to other apps.
        return (url != null) && (isExternalUrl(url) && !url.startsWith("javascript"));
    }

    public final boolean isWaitPage(String url) {
        // Matches "wait.html" anywhere in the URL.
        return url.contains("wait.html");
    }

    public final boolean isPasscodeLogin() {
        KeystoreAccess access = KeyStoreAccessFactory.createKeyStoreAccess(this);

        // True only for a typed PASSCODE login while key and stored data both exist.
        boolean canQuickLogin = access.keyPresent(getApplicationContext()) && hasLoginData() && loginMode == LoginMode.PASSCODE;

        return canQuickLogin;
    }

    public void sendPublicKey(String function, String data) {
        // Runs the named page function with the data on the UI thread, since WebView calls must
        // happen there.
        runOnUiThread(() -> invokeJavascript(function, data));
    }
}
