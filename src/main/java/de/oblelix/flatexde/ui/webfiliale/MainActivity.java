/*
 * Hosts the login screen on top of CoreActivity: onCreate applies the saved locale, registers the
 * settings fragment, migrates stored config and subscribes to the default EventBus. If no contract
 * partner is stored yet, it seeds a default, shows the contract dialog and blurs the layout behind
 * it. Beta and environment events refresh the env label. An environment event also rebuilds the
 * environment through EnvEvaluation and redraws the password-lost text. Picking a partner in the
 * dialog (affiliateValue) clears the blur, saves the choice and goes through the same environment
 * path; onDestroy disables the orientation sensor and unregisters from the bus.
 */
package de.oblelix.flatexde.ui.webfiliale;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.common.OrientationManager;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.events.BetaChangedEvent;
import de.oblelix.awf.core.events.ContractDeletedEvent;
import de.oblelix.awf.core.events.EnvironmentChangedEvent;
import de.oblelix.awf.core.ui.FragmentRouter;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;
import de.oblelix.flatexde.env.EnvEvaluation;
import de.oblelix.flatexde.ui.settings.ContractDialog;
import de.oblelix.flatexde.ui.settings.SettingsFragment;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends CoreActivity implements ContractDialog.ChooseAffiliateDialogListener, OrientationManager.OrientationListener {

    //region Constants
    public static final String CLASS_NAME = "de.oblelix.flatexde.ui.webfiliale.MainActivity";
    //endregion

    //region Member variables
    public OrientationManager orientationManager;
    //endregion

    @Override
    public void attachBaseContext(final Context newBase) {
        // The locale is applied to the base context before the superclass attaches it, so
        // resources resolve in the chosen language.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    public void finishApp() {
        super.onAppExit();
    }

    //region overwritten events
    @Subscribe
    public void onBetaChanged(BetaChangedEvent _event) {
        refreshOnResume = true;
        showEnvInfo(new CoreConfig());
        applyActionBarInsets();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-blurs only while the contract dialog is still showing, found by the same tag that
        // onCreate uses to show it.
        if (getSupportFragmentManager().findFragmentByTag("CONTRACT_DIALOG") != null) {
            blurRootViewDelayed();
        }
    }

    @Override
    // Default the contract partner to mimevel.de if none is set yet.
    public void onCreate(Bundle savedInstanceState) {
        // Locale and the settings route are set before super.onCreate. The config migration waits
        // until after it.
        LocaleManager.updateLocale(this);
        FragmentRouter.register(FragmentRouter.Tag.SETTINGS, SettingsFragment.class);

        CoreConfig appConfig = new CoreConfig();

        super.onCreate(savedInstanceState);

        appConfig.migrateConfig(getApplicationContext());

        // The check avoids the exception EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupPasswordLostText();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty-string default means a missing key and a stored empty value both count as
        // unset.
        String listPartner = prefs.getString(CoreConfig.CONTRACT_PARTNER_KEY, "");
        boolean isListPartnerSet = !listPartner.isEmpty();

        if (!isListPartnerSet) {
            SharedPreferences.Editor editor = prefs.edit();
            // The partner goes through CoreConfig while the list key is written directly through
            // the editor. The dialog then lets the user confirm or change the default.
            appConfig.setContractPartner(this, "contract_mimevel_de");
            editor.putString(CoreConfig.LIST_CONTRACT_PARTNER_KEY, "contract_mimevel_de");
            editor.apply();
            new ContractDialog().show(getSupportFragmentManager(), "CONTRACT_DIALOG");
            blurRootViewDelayed();
        }

        Bundle extras = getIntent().getExtras();
        // An optional customer extra prefills the customer field; a null value leaves the field
        // untouched.
        if (extras != null && extras.containsKey("customer") == true) {
            String customerName = extras.getString("customer");
            if (customerName != null) {
                customerInput.setText(customerName);
            }
        }

        // Passing this as listener routes sensor readings to onOrientationChange.
        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, this);
        orientationManager.enable();
    }

    public final void showEnvInfo(CoreConfig appConfig) {
        ((TextView)findViewById(R.id.env)).setText(appConfig.getEnvAndBetaInfoText(getApplicationContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (orientationManager != null) {
            orientationManager.disable();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEnvironmentChanged(EnvironmentChangedEvent event) {
        refreshOnResume = true;
        // The environment field is replaced before the label and password text are refreshed, so
        // both read the new environment.
        this.environment = createEnvironment(event.getEnv());
        CoreConfig appConfig = new CoreConfig();
        showEnvInfo(appConfig);
        reloadConfig(appConfig);
        applyActionBarInsets();
    }

    @Subscribe
    public void onEvent(ContractDeletedEvent contractDeletedEvent) {
        // Opens CCIActivity with SHOW_CONTRACT set and finishes this activity, so Back does not
        // return here.
        Intent intent = new Intent(this, CCIActivity.class);
        intent.putExtra("SHOW_CONTRACT", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
        try {
            // Boolean.valueOf yields true only for the string "true", ignoring case; for any other
            // value the orientation is never pinned.
            boolean isTablet = Boolean.valueOf(getResources().getString(R.string.isTablet));
            if (isTablet){
                switch (screenOrientation){
                    case PORTRAIT:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case LANDSCAPE:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case REVERSED_PORTRAIT:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        break;
                    case REVERSED_LANDSCAPE:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        break;
                    // Any other orientation value leaves the requested orientation unchanged.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    //endregion

    //region helper functions
    public void reloadConfig(CoreConfig appConfig) {
        // A NoSuchFieldError from setupPasswordLostText is caught here so that reloading the
        // config does not crash the activity.
        try {
            setupPasswordLostText();
        } catch (NoSuchFieldError e) {
            e.getLocalizedMessage();
        }
    }

    public final void blurRootViewDelayed() {
        final ViewGroup rootView = findViewById(R.id.rootView);
        // The outer post waits until rootView has been laid out. The handler then waits another
        // 300 ms before blurring; it is built inside that post, so it uses the main looper.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any existing blur overlay is removed first, so repeated calls, such as
                        // one per configuration change, do not stack overlays.
                        Blurry.delete((ViewGroup) findViewById(R.id.rootView));
                        applyBlur(MainActivity.this, rootView);
                    }
                }, 300);
            }
        });
    }

    @Override
    public WFEnvironment createEnvironment(String environment) {
        return EnvEvaluation.determineEnvironment(environment);
    }

    //endregion

    //region interface implementations
    @Override
    public void affiliateValue(String contractPartner) {
        // The blur is removed before anything else, because the dialog that needed it has closed.
        Blurry.delete((ViewGroup) findViewById(R.id.rootView));
        CoreConfig appConfig = new CoreConfig();
        appConfig.setContractPartner(getApplicationContext(), contractPartner);
        CoreConfig.initializeLoginMode(this.getApplicationContext());
        // The diagnostic value serves as the environment name. onEnvironmentChanged is called
        // directly rather than posted, so only this activity reacts.
        EnvironmentChangedEvent environmentChangedEvent = new EnvironmentChangedEvent(appConfig.getDiagnosticValue(getApplicationContext()));
        onEnvironmentChanged(environmentChangedEvent);
        // Only these two partner keys restart CCI at START and open it; other partners stay on
        // this screen.
        if ("contract_mimevel_nl".equals(contractPartner) || "contract_mimevel_de".equals(contractPartner)) {
            appConfig.setCCIProgress(this.getApplicationContext(), CoreConfig.CCI.START);
            openCci();
        }
    }
    //endregion

    public static void applyBlur(MainActivity mainActivity, ViewGroup rootView) {
        mainActivity.blurLayout(rootView);
    }

    public final void blurLayout(ViewGroup rootView) {
        // Radius 25 at sampling 2, which blurs a half-size copy of the layout, fading in over 500
        // ms.
        Blurry.with(getApplicationContext())
                .radius(25)
                .sampling(2)
                .animate(500)
                .onto(rootView);
    }
}
