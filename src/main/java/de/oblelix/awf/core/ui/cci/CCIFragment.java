/*
 * Hosts a WebView that loads an environment-specific page and connects it to native features in
 * both directions: the page calls into the fragment through a JavaScript interface, and the
 * fragment drives the page through CCIJSClient. onCreateView picks the environment and builds the
 * start URL, adding auto-login email and SMS code when the arguments carry both. It then calls
 * setupWebView, which keeps the WebView hidden behind a progress dialog until loading finishes or
 * the page asks to reveal it. Runtime permissions, the file chooser and the identity SDK start are
 * chained through request codes, and onRequestPermissionsResult and onActivityResult resume
 * whichever step asked. A layout listener on the window's decor view pads the layout above the
 * soft keyboard and is removed in onDestroyView.
 */
package de.oblelix.awf.core.ui.cci;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import de.valvidex.sdk.IDnowSDK;
import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.CacheManager;
import de.oblelix.awf.core.common.FileDownloadManager;
import de.oblelix.awf.core.common.SSLErrorMessage;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.dialog.ProgressDialogFragment;
import de.oblelix.awf.core.dialog.TryAgainListener;
import de.oblelix.awf.core.environment.EnvEvaluation;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.ui.cci.js_api.MimevelWebAppInterface;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.utils.Const;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the native handler so the JavaScript interface created in setupWebView can call back
 * into this fragment.
 */
public class CCIFragment extends Fragment implements MimevelWebAppInterface.ICCINativeHandler {

    public static final String TAG = CCIFragment.class.getName();

    /**
     * Request codes are distinct so the shared result callbacks can tell which flow returned;
     * REQUEST_FILE_CHOOSER goes through startActivityForResult, the others through
     * requestPermissions.
     */
    public static final int REQUEST_LOCATION       = 15;
    public static final int REQUEST_FILE_CHOOSER   = 16;
    public static final int REQUEST_WRITE_STORAGE  = 17;
    public static final int REQUEST_CAMERA         = 30;
    public static final int REQUEST_RECORD_AUDIO   = 31;
    public static final int REQUEST_BLUETOOTH      = 32;
    public static final int REQUEST_NFC            = 33;
    public static final int REQUEST_EXTRA          = 34;

    /**
     * Shared across instances; onCreateView switches its time zone to UTC, so its output is UTC
     * once any view has been created.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set in onShowFileChooser to "file:" plus the camera temp file's absolute path;
     * onActivityResult strips the prefix to measure the file and prefers it when it is non-empty.
     */
    public String photoPath        = null;
    /**
     * Holds the PDF URL so the download can resume after the storage permission is granted.
     */
    public String pendingUrl;
    /**
     * Environment link plus a fixed query string; isExternalUrl tests page URLs against it by
     * prefix.
     */
    public String baseUrl;
    /**
     * Route name from the arguments, passed to jsClient.navigateTo each time page progress reaches
     * 100.
     */
    public String cciPage;
    /**
     * The URL first loaded into the WebView; the error dialog reloads it and it is saved across
     * recreation.
     */
    public String tryAgainUrl;
    /**
     * Kept so the identity flow can restart with the same token after each permission result and
     * after recreation.
     */
    public String transactionToken;

    /**
     * When true, finishing the page load neither reveals the WebView nor dismisses the progress
     * dialog; hideLoadingView does both instead.
     */
    public boolean autoLogin;

    /**
     * Weak so the fragment does not keep a dismissed dialog alive; every reader must null-check
     * get().
     */
    public WeakReference<ProgressDialogFragment> progressDialog;
    public Snackbar snackbar;
    /**
     * The WebView's pending file chooser callback; at most one is held, and it is cleared after a
     * value is delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public WFEnvironment environment;

    public WebView webView;
    public CCIJSClient jsClient;

    /**
     * Kept so the exact listener instance can be removed from the same decor view later.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Does nothing when the fragment is detached or the host layout lacks the icon.
     */
    private void showActionBarIcon() {
        Activity activity = getActivity();
        if (activity != null) {
            View bcaIcon = activity.findViewById(R.id.cci_actionbar_icon);
            if (bcaIcon != null) {
                bcaIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If permission is missing this only requests it; onRequestPermissionsResult then downloads
     * pendingUrl, so callers must set pendingUrl before calling.
     */
    private void downloadFile(final String settlementUrl) {
        if (!Const.hasWriteStoragePermission(getActivity())) {
            requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_WRITE_STORAGE);
        } else {
            FileDownloadManager downloadManager = new FileDownloadManager(getContext());
            downloadManager.download(settlementUrl, environment);
        }
    }

    /**
     * Used as the negative button of the permission rationale dialog.
     */
    public final DialogInterface.OnClickListener getDismissListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Opens the system details screen for this app's package so the user can grant a permission by
     * hand after denying it.
     */
    public final DialogInterface.OnClickListener getSettingsClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                if (getActivity() != null) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * Exact, case-sensitive comparison with the partner value stored in CoreConfig.
     */
    public boolean isContractPartner(@NonNull String partnerEnvVariable) {
        CoreConfig coreConfig = new CoreConfig();
        return coreConfig.getContractPartner(getContext()).equals(partnerEnvVariable);
    }

    /**
     * Shows the dialog only when the system reports that a rationale should be shown; otherwise
     * nothing appears.
     */
    public void showPermissionRationale(@NonNull final String permission, @StringRes int msgTitle, @StringRes int msgDesc) {
        if (getActivity() != null && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            Const.showAlertDialog(getString(msgTitle), getString(msgDesc),
                    getString(R.string.permission_positive_label), getSettingsClickListener(),
                    getString(R.string.permission_negative_label), getDismissListener(),
                    true, getActivity());
        }
    }

    /**
     * Each call creates a new dialog and repoints progressDialog, so only the latest one can be
     * dismissed through the field.
     */
    public final void showProgressDialog() {
        ProgressDialogFragment progress = ProgressDialogFragment.newInstance(
                getString(R.string.cci_progressbar_title),
                getString(R.string.cci_progressbar_message));
        progressDialog = new WeakReference<>(progress);
        // The local variable still holds the dialog strongly, so get() cannot be null here.
        progressDialog.get().show(getParentFragmentManager(), TAG);
    }

    /**
     * Depends on setupWebView having run, since jsClient is created there.
     */
    public void navigateToIdNowRedo() {
        jsClient.navigateTo("idnow_redo");
    }

    public void navigateToFinal() {
        jsClient.navigateTo("final");
    }

    public final boolean isSnackbarShown() {
        return snackbar != null && snackbar.isShown();
    }

    /**
     * Skips when a snackbar is already visible, when the message is null or empty, or when the
     * fragment is detached; the text is centred in the bar.
     */
    private void showSnackbar(String msg) {
        if (isSnackbarShown()) {
            return;
        }

        if (msg != null && !msg.isEmpty()) {
            if (getActivity() == null) {
                return;
            }

            snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    msg, Snackbar.LENGTH_LONG);
            TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }

    /**
     * Returns false when detached, as no activity is available to check against.
     */
    public final boolean hasPermission(String permission) {
        return getActivity() != null && getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        showActionBarIcon();

        // Must run before DATE_FORMAT is used so its output is in UTC.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));

        final View root = inflater.inflate(R.layout.cci_fragment, container, false);
        if (getActivity() != null) {
            Activity activity = getActivity();
            // These views belong to the host activity's layout, not to this fragment's root.
            LinearLayout actionBarWrapper = activity.findViewById(R.id.ActionBarWrapper);
            actionBarWrapper.setBackgroundColor(getResources().getColor(R.color.headerBG));
            ImageButton settingsButton = activity.findViewById(R.id.settings_button);
            settingsButton.setVisibility(View.VISIBLE);
        }
        // A null bundle means a fresh start; otherwise state is rebuilt from the saved values.
        if (savedInstanceState == null) {
            CoreConfig coreConfig = new CoreConfig();
            // The diagnostic value stored in CoreConfig selects the environment, which supplies
            // the page link and the HTTP auth credentials.
            environment = determineEnvironment(coreConfig.getDiagnosticValue(getContext()));
            String diagnostic = Objects.requireNonNull(environment).getCCILink(getContext());

            baseUrl = String.format(diagnostic + "?utm_source=examplebroker&utm_medium=app&campaignAdditional=utm_source:examplebroker,utm_medium:app");

            Objects.requireNonNull(environment).getInfoText();

            Bundle bundle = getArguments();
            String email;
            String smsCode;
            // With arguments present, the WebView is set up only when both email and SMS code are
            // given; otherwise webView stays null.
            if (bundle != null) {
                cciPage = bundle.getString("SHOW_CCI_PAGE");
                email = bundle.getString("EMAIL");
                smsCode = bundle.getString("SMSCODE");
                if (email != null && smsCode != null) {
                    tryAgainUrl = String.format(baseUrl + "&nativeAutoLogin=true&emailAddress=%s&smsCode=%s", Uri.encode(email, "@"), Uri.encode(smsCode));
                    autoLogin = true;
                    setupWebView(root, tryAgainUrl);
                }
            } else {
                tryAgainUrl = baseUrl;
                setupWebView(root, tryAgainUrl);
            }

        } else {
            // Only tryAgainUrl, cciPage and autoLogin come from the bundle; environment and
            // baseUrl are recomputed as on a fresh start.
            tryAgainUrl = savedInstanceState.getString("tryAgainURL");
            cciPage = savedInstanceState.getString("cciPage");
            autoLogin = savedInstanceState.getBoolean("isAutoLogin", false);
            CoreConfig config = new CoreConfig();
            environment = determineEnvironment(config.getDiagnosticValue(getContext()));
            baseUrl = String.format(Objects.requireNonNull(environment).getCCILink(getContext()) + "?utm_source=examplebroker&utm_medium=app&campaignAdditional=utm_source:examplebroker,utm_medium:app");

            // Without a saved URL no WebView is set up after recreation.
            if (tryAgainUrl != null) {
                setupWebView(root, tryAgainUrl);
            }
        }

        // Any failure here, such as a detached host, is swallowed so the view is still returned
        // without keyboard handling.
        try {
            adjustResizeOnGlobalLayoutChange(R.id.cciRootLayout, webView);
        } catch (Exception ignored) {
            ignored.getMessage();
        }

        return root;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(final @NonNull View root, @NonNull  String url) {
        // The dialog is shown before loading so it covers the hidden WebView until
        // onProgressChanged or hideLoadingView dismisses it.
        showProgressDialog();
        this.webView = root.findViewById(R.id.web_view_cci);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the interface registered below to be callable from the
        // page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // An https page may not load any http subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The page reaches the native handler under this exact global name.
        webView.addJavascriptInterface(new MimevelWebAppInterface(getContext(), this), "CCI_NATIVE_ANDROID_HANDLER");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new CCIWebViewClient());
        webView.setWebChromeClient(new CCIWebChromeClient());
        webView.loadUrl(url);
        // The WebView stays invisible while loading; onProgressChanged or hideLoadingView makes it
        // visible.
        webView.setVisibility(View.INVISIBLE);

        // jsClient wraps this WebView, so it is null until setupWebView has run at least once.
        jsClient = new CCIJSClient(webView);
    }

    /**
     * Example: a stored value "abc" with key "p" gives
     * "p=abc;Path=/;HttpOnly;Secure;SameSite=None"; a missing or empty stored value sets nothing.
     */
    public final void setCookieIfPresent(String cookieKey, String contractPartnerKey, int baseUrlId, SharedPreferences sharedPreferences, CookieManager cookieManager) {
        String value = sharedPreferences.getString(cookieKey, "");
        if (value != null && !value.isEmpty()) {
            String cookie = contractPartnerKey + "=" + value + ";Path=/;HttpOnly;Secure;SameSite=None";
            setCookieFor(cookieManager, cookie, baseUrlId);
        }
    }

    /**
     * The string resource baseUrlId supplies the URL that the cookie is attached to.
     */
    public final void setCookieFor(CookieManager cookieManager, String cookie, int baseUrlId) {
            cookieManager.setCookie(getString(baseUrlId), cookie);
    }

    /**
     * The decor view spans the whole window, so its global layout callbacks fire whenever the soft
     * keyboard opens or closes.
     */
    public void adjustResizeOnGlobalLayoutChange(@IdRes int rootLayoutId, @NonNull WebView target) {
        final View contentView = getHostActivity().getWindow().getDecorView();
        final ViewGroup rootLayout = getActivity().findViewById(rootLayoutId);
        keyboardDecorView = contentView;
        keyboardLayoutListener = () -> adjustPaddingForKeyboard(contentView, rootLayout, target);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Clearing both fields makes a second call a no-op.
     */
    private void removeKeyboardLayoutListener() {
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
    }

    @Override
    public void onDestroyView() {
        // The decor view belongs to the activity and outlives this view, so without removal the
        // listener would keep firing and hold this fragment.
        removeKeyboardLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is read, as every request here asks for a single permission; an
        // empty result from a cancelled request changes nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                case REQUEST_RECORD_AUDIO:
                case REQUEST_BLUETOOTH:
                    // Restarting the identity flow moves on to the next missing permission, so the
                    // camera, audio and Bluetooth grants are collected one round trip at a time.
                    startIdNowLegitimation(transactionToken);
                    break;
                case REQUEST_LOCATION:
                    // The grant alone does not mean location is switched on, so the page gets the
                    // device's location setting.
                    jsClient.setSafenedLocationAccessed(isLocationEnabled());
                    break;
                case REQUEST_WRITE_STORAGE:
                    downloadFile(pendingUrl);
                    break;

            }
        }
        // A rationale appears only if the system allows it; a denied location request is reported
        // to the page as false.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    showPermissionRationale(Manifest.permission.CAMERA, R.string.camera_permission_title, R.string.camera_permission_msg);
                    break;
                case REQUEST_RECORD_AUDIO:
                    showPermissionRationale(Manifest.permission.RECORD_AUDIO, R.string.permission_record_audio_rationale_title, R.string.permission_record_audio_rationale_message);
                    break;
                case REQUEST_BLUETOOTH:
                    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on, so
                    // older versions show no rationale.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        showPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT,
                                R.string.permission_access_bluetooth_title,
                                R.string.permission_access_bluetooth_message);
                    }
                    break;
                case REQUEST_WRITE_STORAGE:
                    showPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.write_storage_permission_title,
                            R.string.write_storage_permission_msg);
                    break;
                case REQUEST_LOCATION:
                    jsClient.setSafenedLocationAccessed(false);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState.
            this.transactionToken = savedInstanceState.getString("idnow-token");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only REQUEST_FILE_CHOOSER results are handled; each delivery clears filePathCallback so
        // the WebView's request is answered once.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
                // The length stays 0 when the camera wrote nothing or when photoPath is null and
                // the lookup throws.
                long fileLength = 0;
                try {
                    String filePath = photoPath.replace("file:", "");
                    final File file = new File(filePath);
                    fileLength = file.length();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                if (intent == null && photoPath == null) {
                    return;
                }
                ClipData clipData = null;
                if (intent != null) {
                    try {
                        clipData = intent.getClipData();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                int numSelectedFiles = 0;
                if (clipData == null && intent != null && intent.getDataString() != null) {
                    numSelectedFiles = intent.getDataString().length();
                } else if (clipData != null) {
                    numSelectedFiles = clipData.getItemCount();
                }
                Uri[] results = new Uri[numSelectedFiles];
                // A non-empty camera file takes precedence over picked content; otherwise a single
                // data URI is used, else all clip data items.
                if (fileLength != 0) {
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else if (intent != null) {
                    if (intent.getClipData() == null) {
                        results = new Uri[]{Uri.parse(intent.getDataString())};
                    } else {
                        if (clipData != null) {
                            for (int x = 0; x < clipData.getItemCount(); x++) {
                                results[x] = clipData.getItemAt(x).getUri();
                            }
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            // A cancelled chooser sends null, which the WebView takes as no files selected.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match those read in onCreateView and onActivityCreated.
        outState.putString("idnow-token", this.transactionToken);
        outState.putString("tryAgainURL", tryAgainUrl);
        outState.putString("cciPage", cciPage);
        outState.putBoolean("isAutoLogin", autoLogin);
    }

    /**
     * Saves the token first so permission results can call back in with it. It then checks camera,
     * audio, Bluetooth (Android 12 and later) and NFC in order, requests the first that is missing
     * and returns. With all granted it sets up the IDnowSDK singleton and starts the
     * identification; any exception it throws is swallowed.
     */
    @Override
    public void startIdNowLegitimation(final String transactionToken) {
        this.transactionToken = transactionToken;
        if (getActivity() == null || getContext() == null) {
            return;
        }

        if(!hasPermission(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        if(!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH);
            return;
        }
        if(!hasPermission(Manifest.permission.NFC)) {
            requestPermissions(new String[]{Manifest.permission.NFC}, REQUEST_NFC);
            return;
        }
        try {
            // The company id depends on the configured contract partner.
            IDnowSDK.getInstance().initialize(getActivity(), getContractPartnerName());
            IDnowSDK.setTransactionToken(transactionToken);
            IDnowSDK.setShowVideoOverviewCheck(false, getContext());
            IDnowSDK.setShowErrorSuccessScreen(false, getContext());
            IDnowSDK.setLocale(getContext(), "de");
            IDnowSDK.getInstance().start(IDnowSDK.getTransactionToken());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Maps the two listed partner values to their ids; any other partner gets the default id.
     */
    public final String getContractPartnerName() {
        if (isContractPartner("contract_mimevel_nl")) {
            return "YOUR_IDNOW_COMPANY_ID_NL";
        } else if (isContractPartner("contract_mimevel_at")) {
            return "YOUR_IDNOW_COMPANY_ID_AT";
        }
        return "YOUR_IDNOW_COMPANY_ID";
    }

    /**
     * Returns false when detached or when no location service is available.
     */
    public boolean isLocationEnabled() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isLocationEnabled();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, so the WebView cache is cleared each time the fragment leaves the
        // screen.
        if (getActivity() != null && webView != null) {
            CacheManager cache = new CacheManager(getActivity());
            cache.clearCache(webView);
        }
    }

    /**
     * Posts to the UI thread because JavaScript interface calls arrive on a background thread and
     * views may only be touched on the UI thread.
     */
    @Override
    public void hideLoadingView() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.VISIBLE);
                        if (progressDialog.get() == null) {
                            return;
                        }
                        progressDialog.get().dismissAllowingStateLoss();
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void handleAccountOpened(String accountDetails) { /* stub */ }

    @Override
    public void handleFinishedApplication(final String referenceId) { /* stub */ }

    @Override
    public void updateApplicationId(String applicationId) { /* stub */ }

    @Override
    public void scanSafenedSelfie() { /* stub */ }

    @Override
    public void retrySafenedLegitimation() { /* stub */ }

    @Override
    public void saveSafenedValues(String safenedIdJson) { /* stub */ }

    @Override
    public void updateSafenedValues(String updatedSafenedIdJson) {
        // Updated values go through the same path as the initial save.
        saveSafenedValues(updatedSafenedIdJson);
    }

    @Override
    public void retrySafenedUpload() { /* stub */ }

    @Override
    public void startSafenedLegitimation() { /* stub */ }

    @Override
    public void scanSafenedDocument(String safenedIdJson) { /* stub */ }

    @Override
    public void rescanSafenedDocument(String safenedIdJson) { /* stub */ }

    @Override
    public void rescanSafenedSelfie() { /* stub */ }

    @Override
    public void checkZipExistence(String zipName) { /* stub */ }

    /**
     * Handles load errors, HTTP auth, SSL errors and the routing of links away from the page.
     */
    public class CCIWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for requests outside the environment link, such as a failing third-party
            // resource, are ignored; requests with a null URL fall through and count.
            if (request.getUrl() != null) {
                if (!request.getUrl().toString().contains(environment.getCCILink(getContext()))) {
                    return;
                }
            }
            webView.stopLoading();
            // Looking up the tag keeps several failing requests from stacking several dialogs.
            Fragment fragment = getFragmentManager() != null ? getFragmentManager().findFragmentByTag("CCIDIALOG") : null;
            if (fragment == null) {
                TryAgainListener tryAgainListener = new TryAgainListener() {
                    @Override
                    public void onTryAgainClick(DialogFragment dialog) {
                        webView.loadUrl(tryAgainUrl);
                    }
                };
                if (getActivity() != null) {
                    // The message depends on whether any network is available; both dialogs retry
                    // by reloading tryAgainUrl.
                    Const.showDialog(Const.isNetworkAvailable(getActivity())
                            ? CoreDialog.newInstance(getString(R.string.communication_error_title),
                                    getString(R.string.communication_error_message), tryAgainListener)
                            : CoreDialog.newInstance(getString(R.string.network_error_title),
                                    getString(R.string.network_error_message), tryAgainListener),
                            "CCIDIALOG", getActivity());
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Stub
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {
            // Credentials are given only to the environment's own host; other hosts get the
            // default handling, which cancels the request.
            if (isCCIHost(host)) {
                handler.proceed(environment.getHTAccessUsername(getContext()),
                        environment.getHTAccessPassword(getContext()));
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        private boolean isCCIHost(String host) {
            // Hosts are compared case-insensitively, and a null on either side counts as no match.
            String cciHost = Uri.parse(environment.getCCILink(getContext())).getHost();
            return host != null && cciHost != null && host.equalsIgnoreCase(cciHost);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler,
                                       SslError error) {
            // Every SSL error cancels the load; the tag keeps at most one such dialog open.
            handler.cancel();
            Fragment fragment = getFragmentManager() != null ? getFragmentManager().findFragmentByTag("SSLDIALOG") : null;
            if (fragment == null) {
                Const.showDialog(CoreDialog.newInstance(getString(R.string.communication_error_message),
                        SSLErrorMessage.getReadable(error, getContext())), "SSLDIALOG", getActivity());


            }
        }

        /**
         * Anything that does not start with the whole baseUrl, query included, counts as external;
         * javascript URLs stay inside.
         */
        public final boolean isExternalUrl(String url) {
            return url != null && !url.startsWith(baseUrl) && !url.startsWith("javascript");
        }

        /**
         * Only a ".pdf" ending in any case matches, so "doc.pdf?x=1" does not.
         */
        public final boolean isPdfUrl(String url) {
            return url != null && url.toLowerCase().endsWith(".pdf");
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // External non-PDF links go to another app, PDFs are downloaded whatever their host,
            // and all other URLs load in the WebView.
            if (isExternalUrl(url) && !isPdfUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            } else if (isPdfUrl(url)) {
                // Set before downloadFile so a storage permission grant can resume this download.
                pendingUrl = url;
                downloadFile(url);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reveals the loaded page, routes it to cciPage, and serves file inputs with a
     * camera-or-gallery chooser.
     */
    public class CCIWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Each time progress reports 100, the page is revealed (unless auto-login holds it)
            // and routed to cciPage.
            if (progress == 100) {
                try {
                    if (!autoLogin) {
                        webView.setVisibility(View.VISIBLE);
                        if (progressDialog.get() != null) {
                            progressDialog.get().dismissAllowingStateLoss();
                        }
                    }
                    if (cciPage != null) {
                        jsClient.navigateTo(cciPage);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            // Returning false when file permissions are not granted lets the WebView end the
            // request itself.
            if (Const.askFilePermissions(getActivity())) {
                // Any earlier callback is answered with null before the new one replaces it, so no
                // chooser request is left open.
                if (CCIFragment.this.filePathCallback != null) {
                    CCIFragment.this.filePathCallback.onReceiveValue(null);
                }
                CCIFragment.this.filePathCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (getContext() != null && takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException e) {
                        // without a photo file the camera intent is left out
                    }
                    // The camera writes to a FileProvider URI whose authority is the package name
                    // plus the suffix; if no file could be created, the camera option is dropped.
                    if (photoFile != null) {
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(),
                                getContext().getPackageName() + CoreActivity.FILE_PROVIDER_SUFFIX, photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // The chooser is built around picking an openable image, with the camera capture
                // offered as an extra choice.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[2];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // The result arrives in onActivityResult under REQUEST_FILE_CHOOSER.
                startActivityForResult(Intent.createChooser(chooserIntent, "Select images"),
                        REQUEST_FILE_CHOOSER);
                return true;
            }
            return false;
        }
    }

    /**
     * Creates "img_" plus a yyyyMMdd_HHmmss time stamp, random digits and ".jpg" in the app's own
     * Pictures directory; returns null when detached, which drops the camera option.
     */
    public final File createImageFile() throws IOException {
        if (getContext() != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "img_" + timeStamp + "_";
            return File.createTempFile(imageFileName, ".jpg",
                    getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
        return null;
    }

    /**
     * getRealSize includes the system bars. In portrait the real height is returned, otherwise the
     * real width.
     */
    public int getScreenHeight(Context context) {
        int currentOrientation = context.getResources().getConfiguration().orientation;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        int width = point.x;
        int height = point.y;
        return pickValue(width, height, currentOrientation);
    }

    public final int pickValue(int width, int height, int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? height : width;
    }

    /**
     * Reads the system dimension resource; returns 0 when the platform does not define it.
     */
    public final int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelOffset(resourceId);
        }
        return result;
    }


    public WFEnvironment determineEnvironment(@NonNull String diagnostic) {
        return EnvEvaluation.determineEnvironment(diagnostic);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Example: a real height of 2340, a visible frame bottom of 1400 with the keyboard open and a
     * 130 navigation bar give a padding of 810; with the keyboard closed the bottom is 2210 and
     * the padding 0.
     */
    public final void adjustPaddingForKeyboard(final View rootView, final ViewGroup rootLayout, final WebView target) {
        try {
            final Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // space below the visible frame, without the navigation bar
            int paddingBottom = getScreenHeight(getContext()) - r.bottom
                    - getNavigationBarHeight(getContext());
            // Padding is set only when it changes, since setPadding causes another layout pass and
            // this listener runs again. That second pass finds the padding equal and, if the
            // keyboard is open, scrolls the focused element to the centre.
            if (rootLayout.getPaddingBottom() != paddingBottom) {
                rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(),
                        paddingBottom);
            } else if (paddingBottom != 0) {
                target.evaluateJavascript(
                        "if (document.activeElement) { document.activeElement.scrollIntoView({behavior: \"smooth\", block: \"center\", inline: \"nearest\"}); }",
                        null);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    @Override
    public void setCurrentParty(@Nullable String currentParty) {
        // Stores the value through CoreConfig in this context.
        new CoreConfig().setCurrentParty(getContext(), currentParty);
    }

    @Override
    public void requestLocationService() {
        // The result reaches the page through onRequestPermissionsResult under REQUEST_LOCATION.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }
}
