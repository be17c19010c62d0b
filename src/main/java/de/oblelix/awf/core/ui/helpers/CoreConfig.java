/*
 * Keeps the app's settings in SharedPreferences and keeps encrypted login data in private files.
 * Nearly every setting goes through getConfigPreferences. It picks a preferences file named after
 * the contract partner held in the default store, so switching partner switches the whole set. The
 * push, beta, diagnostic, login-count and WF-next values stay in the default store. The diagnostic
 * value yields an environment name that suffixes key aliases, data file names and their preference
 * keys, so each environment keeps its own credentials. Login data is written through a
 * caller-supplied Cipher as a Properties file whose name is then recorded and later read back by
 * that recorded name, while migrateConfig moves an older layout with a dotted partner value out of
 * the default store into the per-partner file.
 */
package de.oblelix.awf.core.ui.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LoginMethod;
import de.oblelix.awf.core.exceptions.InvalidCredentialsException;
import de.oblelix.awf.core.exceptions.StoreLoginDataException;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.keystore.KeystoreAccess;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * The class has no instance fields, so a fresh new CoreConfig(), as the static helpers create,
 * behaves like any other instance.
 */
public class CoreConfig {

    public static final String TAG = "CoreConfig";

    public static final int LOGIN_COUNT_THRESHOLD = 10; // Anzahl Logins, die ohne Bewertung durchgeführt werden können
    /**
     * Written both to the default store and to the partner file; only the default-store copy
     * decides which file getConfigPreferences returns.
     */
    public static final String CONTRACT_PARTNER_KEY = "contract_partner";
    /**
     * Used bare when no environment is active; with one, "_" and the environment name are
     * appended, e.g. "data_file_UAT".
     */
    public static final String DATA_FILE_KEY = "data_file";
    public static final String LIST_CONTRACT_PARTNER_KEY = "list_contract_partner";
    /**
     * LOGINS_KEY, RATED_KEY and WF_NEXT_KEY are kept in the default store, so all partners share
     * them.
     */
    public static final String LOGINS_KEY = "logins";
    public static final String RATED_KEY = "rated";
    public static final String START_PAGE_KEY = "start_page";
    public static final String WF_NEXT_KEY = "wf_next";

    /**
     * Stages are stored by name() under "cci_progress" and decoded with valueOf, so renaming a
     * constant makes an already stored value throw IllegalArgumentException on read.
     */
    public enum CCI {
        START,
        WELCOME,
        NEW_ACCOUNT_WITH_APPID,
        DONE;

        /**
         * Builds a new array on each call, in declaration order, so a caller may change it freely.
         */
        public static CCI[] allValues() {
            return new CCI[]{START, WELCOME, NEW_ACCOUNT_WITH_APPID, DONE};
        }
    }

    /**
     * Sets a flag in the partner file; removeCloseAccount deletes it, after which
     * closeAccountActivated falls back to false.
     */
    public static void closeAccount(final Context context) {
        getConfigPreferences(context).edit().putBoolean("close_account", true).apply();
    }
    public static boolean closeAccountActivated(Context context) {
        return getConfigPreferences(context).getBoolean("close_account", false);
    }

    /**
     * automaticLoginActive defaults to true, so only this explicit false turns automatic login
     * off; deleteCredentials removes the key, which makes it read true again.
     */
    public static void disableAutomaticLogin(final Context context) {
        SharedPreferences.Editor editor = getConfigPreferences(context).edit();
        editor.putBoolean("automatic_login", false);
        editor.apply();
    }

    public static void enableAutomaticLogin(final Context context) {
        SharedPreferences.Editor editor = getConfigPreferences(context).edit();
        editor.putBoolean("automatic_login", true);
        editor.apply();
    }

    /**
     * Stays null until setCCIApplicationId stores a non-empty id.
     */
    public static String getCCIApplicationId(Context context) {
        return getConfigPreferences(context).getString("cci.application.id", null);
    }

    public static String getCustomerName(final Context context) {
        return getConfigPreferences(context).getString("CUSTOMER_NAME", null);
    }

    public static String getCustomerNumber(final Context context) {
        return getConfigPreferences(context).getString("CUSTOMER_NUMBER", null);
    }

    /**
     * Read from the default store, so every partner sees the same token.
     */
    public static String getPushToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("push.token", null);
    }

    /**
     * Returns "" rather than null when no start page was saved.
     */
    public static String getStartPage(Context context) {
        return getConfigPreferences(context).getString(START_PAGE_KEY, "");
    }

    /**
     * Tries fingerprint first, then device credential, then plain password, and stores the first
     * that applies. Storing a method also makes getContractKey non-empty, which store relies on.
     */
    public static void initializeLoginMode(final Context context) {
        if (KeyStoreAccessFactory.fingerprintSupported(context)) {
            setLoginMode(context, LoginMethod.FINGERPRINT);
        } else if (KeyStoreAccessFactory.deviceSecured(context)) {
            setLoginMode(context, LoginMethod.DEVICEPASS);
        } else {
            setLoginMode(context, LoginMethod.PASSWORD);
        }
    }

    /**
     * True only for a string with at least one character; null and "" both give false.
     */
    public static boolean isNonEmpty(String cci) {
        return null != cci && !cci.isEmpty();
    }

    public static boolean isPushMimevelInitialized(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("push.mimevel.initialized", false);
    }

    /**
     * Opening and closing the recorded data file only tests whether it exists.
     * FileNotFoundException, the only exception openFileInput declares, means absent, so any other
     * IOException comes from close on an opened file and still counts as present.
     */
    public static boolean loginDataPresent(final Context context) {
        try {
            context.openFileInput(new CoreConfig().getDataFileName(context)).close();
            return true;
        } catch (FileNotFoundException exception) {
            return false;
        } catch (IOException exception) {
            return true;
        }
    }

    /**
     * Maps the stored login method to a label: fingerprint gives "fingerprint", device credential
     * gives "password", and every other value, including none stored, gives "none".
     */
    public static String getSecurityType(Context context) {
        String securityType = "none";
        CoreConfig coreConfig = new CoreConfig();
        if (coreConfig.isFingerprintAuth(context)) {
            securityType = "fingerprint";
        } else if (coreConfig.isDevicePassAuth(context)) {
            securityType = "password";
        }
        return securityType;
    }

    public static void removeCloseAccount(Context context) {
        getConfigPreferences(context).edit().remove("close_account").apply();
    }

    /**
     * Null or empty ids are ignored, so this method cannot clear an id already stored.
     */
    public static void setCCIApplicationId(Context context, String applicationId) {
        if (isNonEmpty(applicationId)) {
            getConfigPreferences(context);
            SharedPreferences.Editor editor = getConfigPreferences(context).edit();
            editor.putString("cci.application.id", applicationId);
            editor.apply();
        }
    }

    public static void setCustomerName(final Context context, final String name) {
        getConfigPreferences(context).edit().putString("CUSTOMER_NAME", name).apply();
    }

    public static void setCustomerNumber(final Context context, final String number) {
        getConfigPreferences(context).edit().putString("CUSTOMER_NUMBER", number).apply();
    }

    /**
     * Stores the method's setting value, not its enum name; isFingerprintAuth, isDevicePassAuth
     * and isPasswordAuth compare against the same setting values.
     */
    public static void setLoginMode(final Context context, final LoginMethod settingValue) {
        settingValue.name();
        SharedPreferences.Editor editor = getConfigPreferences(context).edit();
        editor.putString("login_method", settingValue.getSettingValue());
        editor.apply();
    }

    public static void setPushMimevelInitialized(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("push.mimevel.initialized", true);
        editor.apply();
    }

    /**
     * The token comes first and the context second, the reverse of the other setters.
     */
    public static void setPushToken(String pushToken, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("push.token", pushToken);
        editor.apply();
    }

    public boolean automaticLoginActive(Context context) {
        return getConfigPreferences(context).getBoolean("automatic_login", true);
    }

    /**
     * No stored stage gives false, DONE gives false, and any other stage gives true; an unknown
     * stored name throws IllegalArgumentException from valueOf.
     */
    public boolean cciInProgress(final Context context) {
        String cciValue = getConfigPreferences(context).getString("cci_progress", "");
        if (cciValue.isEmpty()) {
            return false;
        }
        if (CCI.valueOf(cciValue).equals(CCI.DONE)) {
            return false;
        } else {
            return !CCI.valueOf(cciValue).equals(CCI.DONE);
        }
    }

    /**
     * E.g. partner "contract_mimevel_nl" in UAT gives the alias
     * "cci_key_alias_contract_mimevel_nl_UAT", stored under "cci_key_alias_UAT". getCCIAlias reads
     * it back from the same key.
     */
    public String createAndSaveCCIKeyAlias(final Context context) {
        final String environmentName = getEnvironmentHeaderText(context);
        // getContractPartner falls back to "contract_default", so the alias always has a partner
        // part after the prefix.
        String keyAlias = "cci_key_alias_" + getContractPartner(context);
        if (environmentName != null && !environmentName.isEmpty()) keyAlias = keyAlias + "_" + environmentName; // Append suffix if set
        SharedPreferences prefs = getConfigPreferences(context);
        String environment = getEnvironmentHeaderText(context);
        if (environment != null)
            prefs.edit().putString("cci_key_alias_" + environment, keyAlias).apply();
        else
            prefs.edit().putString("cci_key_alias_", keyAlias).apply();
        return keyAlias;
    }

    /**
     * E.g. partner "contract_default" with no environment gives "key_alias_contract_default",
     * saved under "key_alias", the key getAlias reads when no environment is active.
     */
    public String createAndSaveKeyAlias(final Context context) {
        final String environmentName = getEnvironmentHeaderText(context);
        String keyAlias = "key_alias_" + getContractPartner(context);
        if (environmentName != null && !environmentName.isEmpty()) keyAlias = keyAlias + "_" + environmentName; // Append suffix if set
        SharedPreferences prefs = getConfigPreferences(context);
        String environment = getEnvironmentHeaderText(context);
        if (environment != null)
            prefs.edit().putString("key_alias_" + environment, keyAlias).apply();
        else
            prefs.edit().putString("key_alias", keyAlias).apply();
        return keyAlias;
    }

    /**
     * The file is deleted before its key is removed because getDataFileName needs that key to name
     * the file. Only the unsuffixed data_file and key_alias keys are removed here.
     */
    public void deleteCredentials(final Context context) {
        context.deleteFile(getDataFileName(context));
        SharedPreferences.Editor editor = getConfigPreferences(context).edit();
        editor.remove("automatic_login");
        editor.remove(DATA_FILE_KEY);
        editor.remove("key_alias");
        editor.apply();
    }

    /**
     * Copies a non-empty beta value from the default store into the partner file; getBetaValue and
     * isBetaActive still read the default store.
     */
    public void ensureBetaValues(final Context context) {
        String oldBeta = PreferenceManager.getDefaultSharedPreferences(context).getString("beta_program", "");
        if (!oldBeta.isEmpty()) {
            SharedPreferences prefs = getConfigPreferences(context);
            prefs.edit().putString("beta_program", oldBeta).apply();
        }
    }

    /**
     * Same copy for the diagnostic value; getDiagnosticValue and getEnvironmentHeaderText keep
     * reading the default store.
     */
    public void ensureDiagnosticValues(final Context context) {
        String oldDiagnostic = PreferenceManager.getDefaultSharedPreferences(context).getString("failure_diagnostic", "");
        if (!oldDiagnostic.isEmpty()) {
            SharedPreferences prefs = getConfigPreferences(context);
            prefs.edit().putString("failure_diagnostic", oldDiagnostic).apply();
        }
    }

    /**
     * Reads the alias createAndSaveKeyAlias saved for the active environment. When nothing is
     * stored it falls back to a fixed name, which is also the stem putLegacyAliasAndDataFile
     * writes for its first partner group.
     */
    public String getAlias(final Context context) {
        SharedPreferences prefs = getConfigPreferences(context);
        String keyAlias;
        String environment = getEnvironmentHeaderText(context);
        if (environment != null && !environment.isEmpty())
            keyAlias = prefs.getString("key_alias_" + environment, "");
        else
            keyAlias = prefs.getString("key_alias", "");
        return keyAlias.isEmpty() ? "fldekey" : keyAlias;
    }

    public String getBetaValue(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("beta_program", "");
    }

    /**
     * Same lookup as getAlias but for the CCI alias; the fallback is the bare prefix
     * "cci_key_alias_".
     */
    public String getCCIAlias(final Context context) {
        SharedPreferences prefs = getConfigPreferences(context);
        String environment = getEnvironmentHeaderText(context);
        String keyAlias;
        if (environment != null && !environment.isEmpty())
            keyAlias = prefs.getString("cci_key_alias_" + environment, "");
        else
            keyAlias = prefs.getString("cci_key_alias_", "");
        return keyAlias.isEmpty() ? "cci_key_alias_" : keyAlias;
    }

    /**
     * Returns null, not START, when no stage is stored.
     */
    public CCI getCCIProgress(final Context context) {
        String cciValue = getConfigPreferences(context).getString("cci_progress", "");
        if (cciValue.isEmpty()) {
            return null;
        }
        return CCI.valueOf(cciValue);
    }

    /**
     * The "contract_default" fallback feeds key aliases and file names when no partner is stored.
     */
    public String getContractPartner(final Context context) {
        return getConfigPreferences(context).getString(CONTRACT_PARTNER_KEY, "contract_default");
    }

    /**
     * Defaults to "1" when no party was set.
     */
    public String getCurrentParty(final Context context) {
        return getConfigPreferences(context).getString("current_party", "1");
    }

    /**
     * Chooses the string resource by exact partner value; any other value, including
     * "contract_default", gets the general resource.
     */
    public String getDataProtectionURL(final Context context) {
        String contractPartner = getContractPartner(context);
        if ("contract_mimevel_nl".equals(contractPartner)) {
            return context.getString(R.string.dataprotection_url_nl);
        } else if ("contract_mimevel_es".equals(contractPartner)) {
            return context.getString(R.string.dataprotection_url_es);
        } else {
            return context.getString(R.string.dataprotection_url);
        }
    }

    public String getDiagnosticValue(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("failure_diagnostic", "");
    }

    /**
     * E.g. environment "UAT" and beta "x" give "UAT BETA x"; with no environment, trim removes the
     * leading space and leaves "BETA x"; with neither, the result is "".
     */
    public String getEnvAndBetaInfoText(Context context) {
        final String env = getEnvironmentHeaderText(context);
        final String beta = getBetaValue(context);
        StringBuilder envAndBeta = new StringBuilder();
        if (env != null) {
            envAndBeta.append(env);
        }
        if (beta != null && !beta.isEmpty()) {
            envAndBeta.append(" BETA ").append(beta);
        }
        return envAndBeta.toString().trim();
    }

    /**
     * "test:dit", "test:qit" and "test:uat" map to "DIT", "QIT" and "UAT", and any value starting
     * with "test:url:" maps to "URL"; anything else, or nothing, gives null. Matching is
     * case-sensitive, which is why setGlobalDiagnosticValue lowercases. The returned name suffixes
     * aliases, file names and data-file keys, so changing the diagnostic value changes which
     * credentials are used.
     */
    public String getEnvironmentHeaderText(final Context context) {
        final String diagnostic = getDiagnosticValue(context);
        if (diagnostic != null && !diagnostic.isEmpty()) {
            switch (diagnostic) {
                case "test:dit":
                    return "DIT";
                case "test:qit":
                    return "QIT";
                case "test:uat":
                    return "UAT";
                default: {
                    if (diagnostic.startsWith("test:url:")) {
                        return "URL";
                    }
                }
            }
        }
        return null;
    }

    public String getImprintURL(final Context context) {
        String contractPartner = getContractPartner(context);
        if ("contract_mimevel_nl".equals(contractPartner)) {
            return context.getString(R.string.imprint_url_nl);
        } else if ("contract_mimevel_es".equals(contractPartner)) {
            return context.getString(R.string.imprint_url_es);
        } else {
            return context.getString(R.string.imprint_url);
        }
    }

    /**
     * Decodes the JSON under "SafenedAppIDs" with the StringIntegerMapType token; returns null,
     * not an empty map, when nothing is stored.
     */
    public HashMap<String, Integer> getSafenedAppIds(Context context) {
        HashMap<String, Integer> resultMap;
        SharedPreferences prefs = getConfigPreferences(context);

        if (prefs.getString("SafenedAppIDs", null) != null) {
            String jsonString = prefs.getString("SafenedAppIDs", null);
            Gson gson = new Gson();
            Type typeReference = new StringIntegerMapType().getType();
            resultMap = gson.fromJson(jsonString, typeReference);

        } else {
            resultMap = null;
        }
        return resultMap;
    }

    /**
     * Same decoding for "SafenedDocumentType" with the String-to-String token; returns null when
     * nothing is stored.
     */
    public HashMap<String, String> getSafenedDocumentType(Context context) {

        HashMap<String, String> resultMap;
        SharedPreferences prefs = getConfigPreferences(context);

        if (prefs.getString("SafenedDocumentType", null) != null) {
            String jsonString = prefs.getString("SafenedDocumentType", null);
            Gson gson = new Gson();
            Type typeReference = new StringStringMapType().getType();
            resultMap = gson.fromJson(jsonString, typeReference);

        } else {
            resultMap = null;
        }
        return resultMap;
    }


    public String getSafenedJSON(Context context) {
        SharedPreferences prefs = getConfigPreferences(context);
        return prefs.getString("SafenedJSON", "");
    }

    /**
     * True for any stored login method, whichever it is.
     */
    public boolean hasAuthConfig(final Context context) {
        return getConfigPreferences(context).getString("login_method", "").length() > 0;
    }

    /**
     * The -1 default separates "never counted" from a stored 0; the first incrementLogin stores 1,
     * so this turns true after one counted login.
     */
    public boolean hasLoginCount(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(LOGINS_KEY, -1) >= 0;
    }

    /**
     * Counting stops once RATED_KEY is true.
     */
    public void incrementLogin(final Context context) {
        SharedPreferences settingsPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (settingsPref.getBoolean(RATED_KEY, false)) {
            return;
        }

        int logins = settingsPref.getInt(LOGINS_KEY, 0);

        SharedPreferences.Editor editor = settingsPref.edit();
        editor.putInt(LOGINS_KEY, logins + 1);
        editor.apply();
    }

    /**
     * E.g. after the tenth counted login the stored count is 10, which meets LOGIN_COUNT_THRESHOLD
     * and gives true; a true RATED_KEY always gives false.
     */
    public boolean inviteUserToRateApp(final Context context) {
        SharedPreferences settingsPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (settingsPref.getBoolean(RATED_KEY, false)) {
            return false;
        }

        return LOGIN_COUNT_THRESHOLD <= settingsPref.getInt(LOGINS_KEY, 0);
    }

    public boolean isBetaActive(final Context context) {
        String betaValue = PreferenceManager.getDefaultSharedPreferences(context).getString("beta_program", "");
        return betaValue != null && !betaValue.isEmpty();
    }

    public boolean isDevicePassAuth(final Context context) {
        return getConfigPreferences(context).getString("login_method", "").equals(LoginMethod.DEVICEPASS.getSettingValue());
    }

    public boolean isFingerprintAuth(final Context context) {
        return getConfigPreferences(context).getString("login_method", "").equals(LoginMethod.FINGERPRINT.getSettingValue());
    }

    public boolean isPasswordAuth(final Context context) {
        return getConfigPreferences(context).getString("login_method", "").equals(LoginMethod.PASSWORD.getSettingValue());
    }

    /**
     * Copies the settings from the default store, where the partner sits under "contract.partner"
     * with dots, into a private file named after the underscored partner. It then clears the
     * default store except for the new partner key. After a run "contract.partner" is gone, so a
     * later call stops at the empty check below.
     */
    public void migrateConfig(Context context) {
        SharedPreferences prefsMgr = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefsMgr.getBoolean("migrated", false)) {
            return;
        }
        // Dots become underscores, e.g. "contract.mimevel.nl" becomes "contract_mimevel_nl". This is
        // the form compared in getDataProtectionURL and getImprintURL, and it is also the name of
        // the preferences file.
        String partnerValue = prefsMgr.getString("contract.partner", "").replaceAll("\\.", "_");
        if (partnerValue.isEmpty()) {
            return;
        }
        // Opened directly by name because getConfigPreferences does not point to this file until
        // the last lines run.
        SharedPreferences savePartnerPrefs = context.getSharedPreferences(partnerValue, Context.MODE_PRIVATE);
        SharedPreferences.Editor partnerEditor = savePartnerPrefs.edit();
        if (!prefsMgr.getString("contract.partner", "").equals("")) {
            partnerEditor.putString(CONTRACT_PARTNER_KEY, partnerValue);
        }
        // The partner list gets the same dot-to-underscore rewrite as the partner value.
        if (!prefsMgr.getString(LIST_CONTRACT_PARTNER_KEY, "").equals("")) {
            partnerEditor.putString(LIST_CONTRACT_PARTNER_KEY, prefsMgr.getString(LIST_CONTRACT_PARTNER_KEY, "").replaceAll("\\.", "_"));
        }
        if (!prefsMgr.getString("beta_program", "").equals("")) {
            partnerEditor.putString("beta_program", prefsMgr.getString("beta_program", ""));
        }
        if (!prefsMgr.getString("failure_diagnostic", "").equals("")) {
            partnerEditor.putString("failure_diagnostic", prefsMgr.getString("failure_diagnostic", ""));
        }
        if (!prefsMgr.getString("login_method", "").equals("")) {
            partnerEditor.putString("login_method", prefsMgr.getString("login_method", ""));
        }
        // Only the two legacy login methods get a fixed alias and data file. Fingerprint entries
        // carry the ".FP_V1" postfix, e.g. "fldekey.FP_V1" and "mimevel.data.FP_V1".
        if (prefsMgr.getString("login_method", "").equals("FINGERPRINT_V1")) {
            putLegacyAliasAndDataFile(prefsMgr, partnerEditor, ".FP_V1");
        } else if (prefsMgr.getString("login_method", "").equals("DEVICEPASS_V1")) {
            putLegacyAliasAndDataFile(prefsMgr, partnerEditor, "");
        }
        final KeystoreAccess keystoreAccess = KeyStoreAccessFactory.createKeyStoreAccess(context);
        // Without a key or stored login data the saved data file is dropped
        if (!keystoreAccess.keyPresent(context) || !keystoreAccess.loginDataPresent(context)) {
            removeDataFile(context);
            context.deleteFile(getDataFileName(context));
        }

        // Carries the automatic-login flag over, defaulting to true just as automaticLoginActive
        // does.
        partnerEditor.putBoolean("automatic_login", prefsMgr.getBoolean("automatic_login", true));

        partnerEditor.putBoolean("migrated", true);
        partnerEditor.apply();
        SharedPreferences.Editor defaultPrefsEditor = prefsMgr.edit();
        // clear() is applied first, then the same editor puts the underscored partner under
        // CONTRACT_PARTNER_KEY. That leaves it as the only default-store entry, so
        // getConfigPreferences now resolves to the partner file. The push token, login count and
        // WF-next values kept there are dropped as well.
        defaultPrefsEditor.clear().apply();
        defaultPrefsEditor.putString(CONTRACT_PARTNER_KEY, partnerValue).apply();
    }

    /**
     * Decrypts the file named by getCCIContractKey with a Cipher the caller has already
     * initialized for decryption, then parses it as Properties. Any failure, including a missing
     * file, becomes InvalidCredentialsException with the cause attached.
     */
    public Properties readCCILoginData(final Context context, final Cipher cipher) throws InvalidCredentialsException {
        try (final FileInputStream inputStream = context.openFileInput(getCCIContractKey(context));
             final CipherInputStream decrypterStream = new CipherInputStream(inputStream, cipher)) {
            return loadProperties(decrypterStream);
        } catch (Exception e) {
            e.getMessage();
            throw new InvalidCredentialsException(e.getMessage(), e);
        }
    }


    /**
     * Like readCCILoginData, but the file comes from the name store recorded, looked up by
     * getDataFileName for the active environment.
     */
    public Properties readLoginData(final Context context, final Cipher cipher) throws InvalidCredentialsException {
        try (final FileInputStream inputStream = context.openFileInput(getDataFileName(context));
             final CipherInputStream decrypterStream = new CipherInputStream(inputStream, cipher)) {
            return loadProperties(decrypterStream);
        } catch (Exception e) {
            e.getMessage();
            throw new InvalidCredentialsException(e.getMessage(), e);
        }
    }

    /**
     * After removal getCCIProgress returns null and cciInProgress returns false.
     */
    public void removeCCIProgress(final Context context) {
        SharedPreferences prefs = getConfigPreferences(context);
        if (prefs.contains("cci_progress")) {
            prefs.edit().remove("cci_progress").apply();
        }
    }

    /**
     * Removes one party's entry and saves the rest. When the map ends up empty the whole key is
     * removed, so getSafenedAppIds returns null rather than an empty map.
     */
    public void removeSafenedAppId(Context context, String currentParty) {
        SharedPreferences prefs = getConfigPreferences(context);
        HashMap<String, Integer> map = getSafenedAppIds(context);
        if (map != null) {
            map.remove(currentParty);
            if (map.size() > 0) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(map);
                prefs.edit().putString("SafenedAppIDs", jsonString).apply();
            } else {
                prefs.edit().remove("SafenedAppIDs").apply();
            }
        }
    }

    /**
     * Replaces any stored map with a new one-entry map, so tags saved earlier are not kept.
     */
    public void saveSafenedAppID(Context context, String tag, int id) {
        SharedPreferences prefs = getConfigPreferences(context);
        HashMap<String, Integer> map = new HashMap<>();
        map.put(tag, id);
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        prefs.edit().putString("SafenedAppIDs", jsonString).apply();
    }

    /**
     * Also replaces any stored map with a single tag-to-type entry.
     */
    public void saveSafenedDocumentType(Context context, String tag, String id) {
        SharedPreferences prefs = getConfigPreferences(context);
        HashMap<String, String> map = new HashMap<>();
        map.put(tag, id);
        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        prefs.edit().putString("SafenedDocumentType", jsonString).apply();
    }


    public void saveSafenedJSON(Context context, String value) {
        SharedPreferences prefs = getConfigPreferences(context);
        prefs.edit().putString("SafenedJSON", value).apply();
    }

    public void saveStartPage(Context context, String page) {
        getConfigPreferences(context).edit().putString(START_PAGE_KEY, page).apply();
    }

    /**
     * Stores name(), the form getCCIProgress and cciInProgress decode with valueOf.
     */
    public void setCCIProgress(final Context context, final CCI cciState) {
        getConfigPreferences(context).edit().putString("cci_progress", cciState.name()).apply();
    }

    /**
     * The default store is written first so the following getConfigPreferences call already
     * resolves to the new partner's file, since apply updates the in-memory values at once. The
     * partner is then copied into that file, where getContractPartner reads it.
     */
    public void setContractPartner(Context context, String contractPartner) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(CONTRACT_PARTNER_KEY, contractPartner);
        editor.apply();

        editor = getConfigPreferences(context).edit();
        editor.putString(CONTRACT_PARTNER_KEY, contractPartner);
        editor.apply();
    }

    public void setCurrentParty(Context context, String currentParty) {
        SharedPreferences prefs = getConfigPreferences(context);
        prefs.edit().putString("current_party", currentParty).apply();
    }

    /**
     * Normalized the same way as the diagnostic value; any non-empty result makes isBetaActive
     * true.
     */
    public void setGlobalBetaValue(final Context context, final String beta) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("beta_program", normalizeValue(beta)).apply();
    }

    /**
     * E.g. " Test: UAT " is stored as "test:uat", which getEnvironmentHeaderText then maps to
     * "UAT".
     */
    public void setGlobalDiagnosticValue(final Context context, final String diagnostic) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("failure_diagnostic", normalizeValue(diagnostic)).apply();
    }

    public void setUseWFNext(final Context context, final boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(WF_NEXT_KEY, state).apply();
    }

    /**
     * Writes customer and PIN as Base64 of their UTF-8 bytes into the file named by
     * getContractKey, then records that name through saveDataFileName so readLoginData and
     * loginDataPresent can find it. A login method must be stored first, or the name is empty. The
     * Cipher must be initialized for encryption, and any failure becomes StoreLoginDataException
     * carrying only the message.
     */
    public void store(final Cipher cipher, final String customer, final char[] pin, final Context context) throws StoreLoginDataException {
        String fileName = getContractKey(context);
        try (CipherOutputStream encryptOutputStream = new CipherOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE), cipher)) {
            Properties passCode = new Properties();
            passCode.setProperty("customer", Base64.encodeToString(customer.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            passCode.setProperty("customermode", "0");
            passCode.setProperty("pin", Base64.encodeToString(String.valueOf(pin).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            passCode.setProperty("pinmode", "0");
            passCode.store(encryptOutputStream, "");
            // The final cipher block is written when try-with-resources closes the
            // CipherOutputStream, not by this flush.
            encryptOutputStream.flush();
            // Removes the entries from the Properties object once they are written.
            passCode.clear();
            // Runs only after the properties were written, so a failed write leaves the previously
            // recorded name in place.
            saveDataFileName(context, fileName);
        } catch (Exception e) {
            e.getMessage();
            throw new StoreLoginDataException(e.getMessage());
        }
    }

    /**
     * Writes email and SMS code unencoded into the file named by getCCIContractKey and records it
     * under the CCI data-file key. An exception ends the method without recording the name and
     * without reaching the caller.
     */
    public void storeEmailAndCode(final Cipher cipher, final Context context, final String email, final String smsCode) {
        String fileName = getCCIContractKey(context);
        try (CipherOutputStream encryptOutputStream = new CipherOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE), cipher)) {
            Properties passCode = new Properties();
            passCode.setProperty("email", email);
            passCode.setProperty("smscode", smsCode);
            passCode.store(encryptOutputStream, "");
            encryptOutputStream.flush();
            passCode.clear();
            saveCCIDataFileName(context, fileName);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void toLog(Context context, String tag) {
        PreferenceManager.getDefaultSharedPreferences(context).getAll().toString();
    }

    /**
     * initializeWFNext stores a value on the first call, and that stored value is what this
     * returns.
     */
    public boolean useWFNext(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        initializeWFNext(context, prefs);
        return prefs.getBoolean(WF_NEXT_KEY, true);
    }

    /**
     * The partner key is always read from the default store. With none there, the default store
     * itself is returned; otherwise the private file whose name is the partner value.
     */
    public static SharedPreferences getConfigPreferences(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String contractPartner = prefs.getString(CONTRACT_PARTNER_KEY, "");
        return contractPartner.isEmpty() ? prefs : context.getSharedPreferences(contractPartner, Context.MODE_PRIVATE);
    }

    /**
     * File name for the encrypted login data, e.g. "contract_mimevel_nl_UAT" in UAT, or the partner
     * alone with no environment. It is empty while no login method is stored.
     */
    public final String getContractKey(final Context context) {
        if (getLoginMethodValue(context).isEmpty()) {
            return "";
        }
        final String environmentName = getEnvironmentHeaderText(context);
        String keyName;
        if (environmentName != null && !environmentName.isEmpty()) {
            keyName = getContractPartner(context) + "_" + environmentName;
        } else {
            keyName = getContractPartner(context);
        }
        return keyName;
    }

    /**
     * Unlike getContractKey, this name does not depend on a stored login method; e.g. partner
     * "contract_default" in QIT gives "cci_contract_default_QIT".
     */
    public final String getCCIContractKey(final Context context) {
        final String environmentName = getEnvironmentHeaderText(context);
        String keyName;
        if (environmentName != null && !environmentName.isEmpty()) {
            keyName = "cci_" + getContractPartner(context) + "_" + environmentName;
        } else {
            keyName = "cci_" + getContractPartner(context);
        }
        return keyName;
    }

    /**
     * Returns the name store recorded for the active environment, or "" when none was recorded.
     */
    public final String getDataFileName(final Context context) {
        SharedPreferences prefs = getConfigPreferences(context);
        final String environmentName = getEnvironmentHeaderText(context);
        if (environmentName != null && !environmentName.isEmpty()) {
            return prefs.getString(DATA_FILE_KEY + "_" + environmentName, "");
        } else {
            return prefs.getString(DATA_FILE_KEY, "");
        }
    }

    public final String getLoginMethodValue(final Context context) {
        return getConfigPreferences(context).getString("login_method", "");
    }

    /**
     * Does nothing once WF_NEXT_KEY exists. A recorded login count or a key already in the
     * keystore each store false; with neither, true is stored. defaultPrefs must be the default
     * store, because setUseWFNext writes there.
     */
    public final void initializeWFNext(final Context context, final SharedPreferences defaultPrefs) {
        if (defaultPrefs.contains(WF_NEXT_KEY)) {
            return;
        }
        if (hasLoginCount(context)) {
            setUseWFNext(context, false);
            return;
        }
        KeystoreAccess keystoreAccess = KeyStoreAccessFactory.createKeyStoreAccess(context);
        if (keystoreAccess.keyPresent(context)) {
            setUseWFNext(context, false);
        } else {
            setUseWFNext(context, true);
        }
    }

    /**
     * E.g. " Beta 2 " becomes "beta2": lowercased with Locale.ROOT so the device language cannot
     * change letters, then every whitespace character is removed. null and "" come back unchanged.
     */
    public final String normalizeValue(String beta) {
        if (beta == null || beta.isEmpty()) {
            return beta;
        } else {
            return beta.toLowerCase(Locale.ROOT).trim().replaceAll("\\s", "");
        }

    }

    /**
     * Reads the original dotted partner value, not the underscored one; partners outside the
     * listed ones get no alias or data file.
     */
    public final void putLegacyAliasAndDataFile(SharedPreferences prefsMgr, SharedPreferences.Editor partnerEditor, String legacyPostfix) {
        String contractPartner = prefsMgr.getString("contract.partner", "");
        if ("contract.mimevel.de".equals(contractPartner) || "contract.mimevel.at".equals(contractPartner)) {
            partnerEditor.putString("key_alias", "fldekey" + legacyPostfix);
            partnerEditor.putString(DATA_FILE_KEY, "mimevel.data" + legacyPostfix);
        } else if ("contract.mimevel.nl".equals(contractPartner)) {
            partnerEditor.putString("key_alias", "key.alias.prod.nl" + legacyPostfix);
            partnerEditor.putString(DATA_FILE_KEY, "datafile.nl" + legacyPostfix);
        }
    }

    /**
     * Closing the CipherInputStream here also closes the file stream it wraps.
     */
    public final Properties loadProperties(CipherInputStream decrypterStream) throws IOException {
        Properties credentials = new Properties();
        credentials.load(decrypterStream);
        decrypterStream.close();
        return credentials;
    }

    /**
     * Removes only the unsuffixed DATA_FILE_KEY; the file itself stays on disk.
     */
    public final void removeDataFile(final Context context) {
        getConfigPreferences(context).edit().remove(DATA_FILE_KEY).apply();
    }

    /**
     * The key is "cci_data_file_" plus the environment, or "cci_data_file" when none is active.
     */
    public final void saveCCIDataFileName(final Context context, final String dataFile) {
        SharedPreferences prefs = getConfigPreferences(context);
        final String environmentName = getEnvironmentHeaderText(context);
        if (environmentName != null)
            prefs.edit().putString("cci_data_file_" + environmentName, dataFile).apply();
        else
            prefs.edit().putString("cci_data_file", dataFile).apply();
    }

    /**
     * Uses the same key choice as getDataFileName, "data_file_UAT" in UAT and "data_file" with no
     * environment, so store and readLoginData agree.
     */
    public final void saveDataFileName(final Context context, final String dataFile) {
        SharedPreferences prefs = getConfigPreferences(context);
        final String environmentName = getEnvironmentHeaderText(context);
        if (environmentName != null)
            prefs.edit().putString(DATA_FILE_KEY + "_" + environmentName, dataFile).apply();
        else
            prefs.edit().putString(DATA_FILE_KEY, dataFile).apply();
    }
}
