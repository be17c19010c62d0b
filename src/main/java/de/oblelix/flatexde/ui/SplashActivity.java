/*
 * Launch screen that hands off either to the main web view or to the CCI flow. onCreate starts the
 * orientation listener, registers this app's fragment classes and hides the action bar. It then
 * schedules navigateNext one second later. navigateNext migrates the stored config, picks the
 * target activity and finishes the splash. onDestroy clears any pending navigation, so a splash
 * closed early does not navigate afterwards.
 */
package de.oblelix.flatexde.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.common.OrientationManager;
import de.oblelix.awf.core.ui.FragmentRouter;
import de.oblelix.awf.core.ui.cci.CCIActivity;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.ui.cci.CCIFragmentMimevel;
import de.oblelix.flatexde.ui.cci.CCIRegionFragmentDE;
import de.oblelix.flatexde.ui.cci.CCIWelcomeFragmentMimevel;
import de.oblelix.flatexde.ui.settings.SettingsFragment;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.jetbrains.annotations.NotNull;

public class SplashActivity extends AppCompatActivity implements OrientationManager.OrientationListener
{
    public static final String TAG = SplashActivity.class.getName();
    public OrientationManager orientationManager;
    /**
     * Bound to the main thread's looper because the activity is constructed there, so delayed
     * navigation runs on the UI thread and can be cancelled in onDestroy.
     */
    private final Handler navigationHandler = new Handler();

    private void hideActionBar()
    {
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setShowHideAnimationEnabled(false);
            getSupportActionBar().hide();
        }
    }

    public final void navigateNext(final Context context)
    {
        try
        {
            final SharedPreferences prefsReg = PreferenceManager.getDefaultSharedPreferences(context);
            final CoreConfig coreConfig = new CoreConfig();

            // Migration runs first so the checks below read the migrated preferences.
            coreConfig.migrateConfig(context);

            // A returning user, known by a login count or a stored contract partner, goes to
            // MainActivity unless a CCI run is still in progress; everyone else goes to
            // CCIActivity.
            if ((coreConfig.hasLoginCount(getApplicationContext()) || !prefsReg.getString(CoreConfig.CONTRACT_PARTNER_KEY, "").isEmpty()) && !coreConfig.cciInProgress(context))
            {
                LocaleManager.updateLocale(context);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else
            {
                Intent intent = new Intent(this, CCIActivity.class);
                startActivity(intent);
            }
            orientationManager.disable();
            finish();
        } catch (Exception e)
        {
            // If anything above throws, the splash neither starts another activity nor finishes.
            e.getMessage();
        }

    }

    public final void scheduleNavigation(final Context context)
    {
        // Posts the navigation to run after 1000 ms.
        navigationHandler.postDelayed(() -> navigateNext(context), 1000);
    }

    @NotNull
    public final Runnable createNavigationTask(final Context context)
    {
        return () -> scheduleNavigation(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes opens MainActivity directly; any other
        // result leaves the splash as it is.
        if (requestCode == 10 && resultCode == 666)
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, this);
        orientationManager.enable();

        // Registers this app's fragment classes for the CCI, welcome, contract and settings routes
        // before any screen that looks them up can start.
        FragmentRouter.register(FragmentRouter.Tag.CCI, CCIFragmentMimevel.class);
        FragmentRouter.register(FragmentRouter.Tag.CCI_WELCOME, CCIWelcomeFragmentMimevel.class);

        FragmentRouter.register(FragmentRouter.Tag.CCI_CONTRACT, CCIRegionFragmentDE.class);
        FragmentRouter.register(FragmentRouter.Tag.SETTINGS, SettingsFragment.class);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideActionBar();
        // Because this call runs on the main thread, the task runs at once, and all it does is
        // post the delayed navigation.
        runOnUiThread(createNavigationTask(this));
    }

    @Override
    public void onNewIntent(Intent newIntent)
    {
        super.onNewIntent(newIntent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onDestroy()
    {
        // Passing null removes every pending callback, including a navigation that has not fired
        // yet.
        navigationHandler.removeCallbacksAndMessages(null);
        orientationManager.disable();
        super.onDestroy();
    }

    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation)
    {
        try
        {
            // Phones return here and keep the default orientation; only when the isTablet string
            // reads "true" does the sensor reading get locked in.
            if (!Boolean.valueOf(getResources().getString(R.string.isTablet)))
            {
                return;
            }

            switch (screenOrientation)
            {
                // Both portrait readings lock to normal portrait, while the two landscape readings
                // keep their direction.
                case PORTRAIT:
                case REVERSED_PORTRAIT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case LANDSCAPE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case REVERSED_LANDSCAPE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        } catch (Exception e)
        {
            e.getMessage();
        }
    }
}
