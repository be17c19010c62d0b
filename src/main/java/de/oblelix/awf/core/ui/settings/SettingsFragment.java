/*
 * Builds the settings screen from an XML resource and wires three entries: an automatic-login
 * switch whose saving depends on device security, a clear-cache action and a license list. While
 * resumed, it listens to the screen's shared preferences and turns changes of two keys into bus
 * events carrying the new string value. onAttach stores the context before onCreatePreferences
 * runs, because setupAutomaticLogin passes it to the key store checks.
 */
package de.oblelix.awf.core.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.CacheManager;
import de.oblelix.awf.core.events.BetaChangedEvent;
import de.oblelix.awf.core.events.EnvironmentChangedEvent;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.ui.utils.BasePreferenceFragmentCompat;
import de.oblelix.awf.core.ui.utils.listeners.AutomaticLoginPreferenceChangeListener;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends BasePreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String className = SettingsFragment.class.getName();
    /**
     * Set in onAttach and read by setupAutomaticLogin.
     */
    public Context context;

    public static String getClassName() {
        return className;
    }

    /**
     * Lets the clear-cache listener configure its temporary WebView before clearing.
     */
    public static void applyWebViewSettings(SettingsFragment fragment, WebView myWebView) {
        fragment.configureWebView(myWebView);
    }

    /**
     * Applies DOM storage, file access and the default cache mode to the view passed in.
     */
    private void configureWebView(WebView myWebView) {
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public final void setupAutomaticLogin() {
        SwitchPreferenceCompat automaticLoginPreference = findPreference("automatic_login");
        // With neither fingerprint support nor a secured device, the switch is not saved and is
        // shown off; otherwise its value persists. The change listener is attached in both cases.
        if (KeyStoreAccessFactory.fingerprintSupported(context) || KeyStoreAccessFactory.deviceSecured(context)) {
            automaticLoginPreference.setPersistent(true);
        } else {
            automaticLoginPreference.setPersistent(false);
            automaticLoginPreference.setChecked(false);
        }
        automaticLoginPreference.setOnPreferenceChangeListener(new AutomaticLoginPreferenceChangeListener(getActivity()));
    }

    public final void setupClearCache() {
        // Each click creates a fresh WebView only to hand to CacheManager, then disables the entry
        // so further clicks have no effect.
        Preference clearCache = findPreference("clear_cache");
        clearCache.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WebView myWebView = new WebView(getContext());
                SettingsFragment.applyWebViewSettings(SettingsFragment.this, myWebView);
                CacheManager cacheManager = new CacheManager(getContext());
                cacheManager.clearCacheAndCookies(myWebView);
                preference.setEnabled(false);
                preference.setSelectable(false);
                return true;
            }
        });
    }

    public final void setupLicenseInfo() {
        Preference showLicenses = findPreference("show_license_info");
        showLicenses.setOnPreferenceClickListener(preference -> {
            // Adds four named libraries to the auto-detected list and passes the R.string fields
            // to the builder.
            new LibsBuilder()
                    .withActivityTitle(getString(R.string.license_info_activity_title))
                    .withFields(R.string.class.getFields())
                    .withLicenseShown(true)
                    .withLibraries("simple_line", "proxima_nova", "cctz", "darts_clone")
                    .withVersionShown(true)
                    .withAutoDetect(true)
                    .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                    .start(getContext());
            return true;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle bundle, String rootKey) {
        // The XML must define automatic_login, clear_cache and show_license_info, since each setup
        // method uses its preference without a null check.
        addPreferencesFromResource(R.xml.settings);
        setupAutomaticLogin();
        setupClearCache();
        setupLicenseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only between onResume and onPause means changes made while paused post no
        // events.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Values are read as strings, empty when absent; each change posts one event with the new
        // value to the default bus.
        if ("failure_diagnostic".equals(key)) {
            String environmentSelector = sharedPreferences.getString(key, "");
            EventBus.getDefault().post(new EnvironmentChangedEvent(environmentSelector));
        }

        if ("beta_program".equals(key)) {
            String betaSelector = sharedPreferences.getString(key, "");
            EventBus.getDefault().post(new BetaChangedEvent(betaSelector));
        }
    }
}
