/*
 * Builds the settings screen from R.xml.settings, backed by a preferences file named after the
 * current contract partner. It wires the cache-clearing, license, imprint, data-protection,
 * automatic-login, account-closing and contract-change entries. Changes to the diagnostic, beta
 * and contract-partner keys are written to CoreConfig and announced on the EventBus, and the
 * change listener is registered only between onResume and onPause. Confirming a contract change
 * wipes stored preferences, finishes the activity and posts ContractDeletedEvent.
 * updatePreferencesName runs before addPreferencesFromResource, so the inflated entries bind to
 * the partner-specific file.
 */
package de.oblelix.flatexde.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.CacheManager;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.events.BetaChangedEvent;
import de.oblelix.awf.core.events.CloseAccountEvent;
import de.oblelix.awf.core.events.ContractDeletedEvent;
import de.oblelix.awf.core.events.EnvironmentChangedEvent;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.utils.BasePreferenceFragmentCompat;
import de.oblelix.awf.core.ui.utils.listeners.AutomaticLoginPreferenceChangeListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends BasePreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, ConfirmContractDialog.ConfirmContractDialogListener {
    public static final String CLASS_NAME = SettingsFragment.class.getName();
    /**
     * Both keys are removed by clearAllPreferences, and a change to either key resets login in
     * onSharedPreferenceChanged.
     */
    public static final String CONTRACT_PARTNER_KEY = "contract_partner";
    public static final String LIST_CONTRACT_PARTNER_KEY = "list_contract_partner";
    /**
     * Set in onAttach before super runs, so CoreConfig and KeyStoreAccessFactory calls can use it
     * from onCreatePreferences onward.
     */
    public Context context;

    /**
     * Deletes every preferences file in the app's shared_prefs directory except the default one
     * named package plus "_preferences". From that default file it removes only the contract,
     * login and CCI keys, so other default settings survive.
     */
    public static void clearAllPreferences(Context context) {
        File dir = new File(context.getFilesDir().getParent() + "/shared_prefs/");
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                // Turns a file name such as "x.xml" into the preferences name "x" that
                // getSharedPreferences expects.
                String preferenceName = child.replace(".xml", "");
                if (!(context.getPackageName() + "_preferences").equals(preferenceName)) {
                    // Clearing through an editor before deleting the file also empties any copy
                    // already loaded in memory, which deleting the file alone would leave behind.
                    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().clear()
                        .apply();
                    new File(dir, child).delete();
                }
            }
        }
        // All five removals go through one editor and are committed by the single apply at the end
        // of the chain.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(CONTRACT_PARTNER_KEY);
        editor.remove(LIST_CONTRACT_PARTNER_KEY);
        editor.remove("login_method");
        editor.remove(CoreConfig.LOGINS_KEY);
        editor.remove("cci_url").apply();
    }

    private void configureWebView(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void setupClearCachePreference() {
        Preference clearCache = findPreference("clear_cache");

        clearCache.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A temporary WebView is created only to give CacheManager something to clear;
                // disabling the preference stops repeat clears until the screen is rebuilt.
                WebView wv = new WebView(getContext());
                configureWebView(wv);
                new CacheManager(getContext()).clearCacheAndCookies(wv);
                preference.setEnabled(false);
                return true;
            }
        });
    }

    private void setupLicenseInfoPreference() {
        Preference licenseInfo = findPreference("show_license_info");

        licenseInfo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The core R.string fields let the library find library definitions kept in string
                // resources, and the four identifiers add libraries alongside the auto-detected
                // ones.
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
            }
        });
    }

    @Override
    public void contractConfirm() {
        // Invoked through ConfirmContractDialogListener; preferences are wiped before the activity
        // finishes and the event is posted, and an exception stops the sequence at the failing
        // step.
        try {
            clearAllPreferences(getContext());
            if (getActivity() != null) {
                getActivity().finish();
            }
            EventBus.getDefault().post(new ContractDeletedEvent());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Deletes stored credentials, writes the currently stored contract partner back through
     * CoreConfig and reinitialises the login mode, so login state restarts for whichever partner
     * is now stored.
     */
    public final void resetLoginForContract(String key) {
        CoreConfig config = new CoreConfig();
        config.deleteCredentials(context);
        String contractPartner = config.getContractPartner(getContext());

        config.setContractPartner(getContext(), contractPartner);
        CoreConfig.initializeLoginMode(getContext());
    }

    /**
     * Each partner gets its own preferences file; PreferenceManager only honours this name if it
     * is set before preferences are inflated.
     */
    public final void updatePreferencesName() {
        CoreConfig config = new CoreConfig();
        String contractPartner = config.getContractPartner(getContext());

        getPreferenceManager().setSharedPreferencesName(contractPartner);
    }

    /**
     * Reached through CloseAccountClickListener; it posts CloseAccountEvent and then finishes the
     * host activity.
     */
    public final boolean closeAccount(Preference preference) {
        EventBus.getDefault().post(new CloseAccountEvent());
        getActivity().finish();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, which leads into onCreatePreferences, so
        // titles resolve in the chosen language.
        LocaleManager.updateLocale(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        updatePreferencesName();
        CoreConfig coreConfig = new CoreConfig();
        // The automatic-login switch is hidden while a CCI flow is in progress.
        boolean cciActive = coreConfig.cciInProgress(getContext());

        addPreferencesFromResource(R.xml.settings);
        setupChangeContractPreference();
        setupAutomaticLoginPreference(!cciActive);
        setupClearCachePreference();
        setupLicenseInfoPreference();
        setupImprintPreference();
        setupDataProtectionPreference();
        setupCloseAccountPreference();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the callbacks balanced and limited
        // to when the screen is visible.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only "test:dit", "test:qit", "test:uat" or a value containing "test:url" is stored as
        // the global diagnostic, and anything else stores "". The event still carries the raw
        // value, so entering "prod" stores "" but posts "prod".
        if ("failure_diagnostic".equals(key)) {
            String value = sharedPreferences.getString(key, "");

            if (value.contains("test:url")
                || value.equals("test:dit")
                || value.equals("test:qit")
                || value.equals("test:uat")) {
                new CoreConfig().setGlobalDiagnosticValue(context, value);

            } else {
                new CoreConfig().setGlobalDiagnosticValue(context, "");
            }
            EventBus.getDefault().post(new EnvironmentChangedEvent(value));
        }
        // The beta value is stored and announced without filtering.
        if ("beta_program".equals(key)) {
            String value = sharedPreferences.getString(key, "");

            new CoreConfig().setGlobalBetaValue(context, value);
            EventBus.getDefault().post(new BetaChangedEvent(value));
        }
        // Switching partners resets login and then re-posts the current diagnostic and beta
        // values, sending "" for a missing key, so subscribers re-evaluate under the new partner.
        if (LIST_CONTRACT_PARTNER_KEY.equals(key)) {
            resetLoginForContract(key);
            String diagnostic = sharedPreferences.getString("failure_diagnostic", "");

            EventBus.getDefault().post(new EnvironmentChangedEvent(diagnostic));
            String beta = sharedPreferences.getString("beta_program", "");

            EventBus.getDefault().post(new BetaChangedEvent(beta));
        }
        // A change to the single-partner key only resets login, without re-posting environment or
        // beta events.
        if (CONTRACT_PARTNER_KEY.equals(key)) {
            resetLoginForContract(key);
        }
    }

    /**
     * Without both fingerprint support and a secured device, the switch is made non-persistent and
     * forced off, so that state is never saved. Otherwise it persists normally.
     */
    public final void setupAutomaticLoginPreference(boolean visible) {
        SwitchPreferenceCompat automaticLogin =
            (SwitchPreferenceCompat) getPreferenceManager().findPreference("automatic_login");

        automaticLogin.setVisible(visible);
        if (!KeyStoreAccessFactory.fingerprintSupported(context) && !KeyStoreAccessFactory.deviceSecured(context)) {
            automaticLogin.setPersistent(false);
            automaticLogin.setChecked(false);

        } else {
            automaticLogin.setPersistent(true);
        }
        automaticLogin.setOnPreferenceChangeListener(new AutomaticLoginPreferenceChangeListener(getActivity()));
    }

    public final void setupCloseAccountPreference() {
        Preference closeAccount = findPreference("close_account");
        // The listener is attached either way; the entry is hidden when CoreConfig reports no auth
        // config.
        closeAccount.setOnPreferenceClickListener(new CloseAccountClickListener(this));
        boolean hasConfig = new CoreConfig().hasAuthConfig(getContext());

        if (!hasConfig) {
            closeAccount.setVisible(false);
        }
    }

    public final void setupChangeContractPreference() {
        Preference contract = findPreference("change_contract");
        contract.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // This fragment is handed to the dialog, and its contractConfirm implementation
                // carries out the change.
                ConfirmContractDialog.newInstance(SettingsFragment.this).show(getFragmentManager(), "CONFIRM_CONTRACT");
                return true;
            }
        });
    }

    public final void setupDataProtectionPreference() {
        CoreConfig config = new CoreConfig();
        String contractPartner = config.getContractPartner(getContext());
        String dataProtectionsUrl = getString(de.oblelix.flatexde.R.string.dataprotection_url);

        // "contract_mimevel_nl" and "contract_mimevel_es" get their own links; any other value,
        // including null, keeps the default URL.
        if ("contract_mimevel_nl".equals(contractPartner)) {
            dataProtectionsUrl = getString(de.oblelix.flatexde.R.string.dataprotection_url_nl);

        } else if ("contract_mimevel_es".equals(contractPartner)) {
            dataProtectionsUrl = getString(de.oblelix.awf.core.R.string.dataprotection_url_es);
        }
        Preference dataProtection = findPreference("data_protection");
        // The intent is attached rather than started, so the preference framework launches it when
        // the entry is clicked.
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(dataProtectionsUrl));

        dataProtection.setIntent(intent);
    }

    public final void setupImprintPreference() {
        CoreConfig config = new CoreConfig();
        String contractPartner = config.getContractPartner(getContext());
        String imprintUrl = getString(de.oblelix.flatexde.R.string.imprint_url);

        // Uses the same partner selection as the data-protection link, including the default for
        // null or unknown partners.
        if ("contract_mimevel_nl".equals(contractPartner)) {
            imprintUrl = getString(de.oblelix.awf.core.R.string.imprint_url_nl);

        } else if ("contract_mimevel_es".equals(contractPartner)) {
            imprintUrl = getString(de.oblelix.awf.core.R.string.imprint_url_es);
        }
        Preference imprint = findPreference("imprint");
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(imprintUrl));

        imprint.setIntent(intent);
    }
}
