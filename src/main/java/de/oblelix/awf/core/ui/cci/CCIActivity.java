package de.oblelix.awf.core.ui.cci;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.common.OrientationManager;
import de.oblelix.awf.core.common.Statusbar;
import de.oblelix.awf.core.environment.EnvEvaluation;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.events.BetaChangedEvent;
import de.oblelix.awf.core.events.ContractDeletedEvent;
import de.oblelix.awf.core.events.EnvironmentChangedEvent;
import de.oblelix.awf.core.keystore.KeyStoreAccessFactory;
import de.oblelix.awf.core.ui.FragmentRouter;
import de.oblelix.awf.core.ui.helpers.BackgroundBitmapDrawable;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.settings.SettingsActivity;
import de.valvidex.sdk.IDnowSDK;

import java.security.KeyStore;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Activity hosting the CCI fragments. Routes the start screen by the stored CCI progress.
 */
public class CCIActivity extends AppCompatActivity implements OrientationManager.OrientationListener{

	/**
	 * The tag of the activity
	 */
	public static final String TAG = "CCIActivity";
	/**
	 * Request code for the device credential confirmation.
	 */
	public static final int REQUEST_CODE_LOGIN = 20;
	/**
	 * Used to reference to env and beta information in the actionbar
	 */
	public TextView envTextView;
	/**
	 * TimeStamp for the last back press. This is used to avoid multiple fast back presses that can cause trouble with the webview
	 */
	public long lastBackPressTime;
	/**
	 * Flag if contract deleted event has been pending
	 */
	public boolean contractDeletedPending;
	/**
	 * Flag if activity is paused
	 */
	public boolean paused;
	/**
	 * Orientation sensor listener, enabled in onCreate and disabled in onDestroy
	 */
	private OrientationManager orientationManager;

    /// Overrides------------------------------------------------------------------------------------------------------
    /**
     * Called before onCreate, which is after the activity is created.
     * Sets locale
     */
    @Override
    public void attachBaseContext( Context base ) {
        // Wraps the base context, so every resource this activity loads resolves in the chosen
        // locale.
        super.attachBaseContext(LocaleManager.updateLocale( base ));
    }

    /**
     * Called when the activity is first created and when there is a configuration change sent to the activity (e.g.,
     * screen rotation change, keyboard open/close).
     *
     * @param savedInstanceState
     *     is the bundle for the activities saved state. This is used for re-creating the activity when necessary.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // needs to be called before super.onCreate() to suppress title bar
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        // getSupportActionBar() may be null here; hideActionBar() is then a no-op.
        hideActionBar();
        super.onCreate( savedInstanceState );

        // Registered for the whole activity lifetime and unregistered in onDestroy().
        registerEventBus();
        // The content view must exist before the helpers below look up their views by id.
        setContentView( R.layout.cci_activity );

        applyActionBarInsets();
        // CCI progress is the basis for routing the flow
        CoreConfig coreConfig = new CoreConfig();
        CoreConfig.CCI cciProgress = coreConfig.getCCIProgress( getApplicationContext() );
        showEnvironmentInfo( coreConfig );
        enableOrientationManager();
        setupSettingsButton();
        applyBackground();
        // Routing runs after the settings button and background are set up, and only on a fresh
        // start.
        routeStartScreen(savedInstanceState, coreConfig, cciProgress);

        // Lets content draw under the status bar; applyActionBarInsets() pushes the action bar
        // down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Called when the activity is destroyed.
     * Unregisters from the EventBus and disables the orientation listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationManager != null) { orientationManager.disable(); }
        if (EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().unregister(this); }
    }

    /**
     * Called when there is an EnvironmentChangedEvent to update actionbar env text.
     * @param environmentChangedEvent
     */
    @Subscribe
    public void onEnvironmentChangedEvent(EnvironmentChangedEvent environmentChangedEvent) {
        // @Subscribe with the default thread mode runs on the thread that posted the event.
        // envTextView is assigned in showEnvironmentInfo().
        envTextView.setText(new CoreConfig().getEnvAndBetaInfoText( getApplicationContext() ));
    }

    /**
     * Called when there is a Beta changed event to update actionbar beta/env text.
     * @param betaChangedEvent
     */
    @Subscribe
    public void onBetaChangedEvent(BetaChangedEvent betaChangedEvent) {
        envTextView.setText(new CoreConfig().getEnvAndBetaInfoText( getApplicationContext() ));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Called when the activity becomes the foreground, making it interactive.
     * Updates the env text and handles a pending contract deleted event.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, since the environment may have changed in SettingsActivity.
        envTextView.setText(new CoreConfig().getEnvAndBetaInfoText( getApplicationContext() ));
        // Check if contract deleted event has been received but not handled
        if (contractDeletedPending) {
            // Handles a deletion that arrived while paused. Committing fragment transactions after
            // the state is saved throws IllegalStateException, so this waits until resume.
            popAllBackStack();
            FragmentRouter.replace(getSupportFragmentManager(),
                    FragmentRouter.Tag.CCI_CONTRACT);
            contractDeletedPending = false;
        }
        // Cleared only after the pending work, so onEvent keeps deferring until this point.
        paused = false;
    }

    /**
     * Marks the activity as paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Use to back to the last fragments or end the activity.
     */
    @Override
    public void onBackPressed() {
        // Avoid multiple fast back presses that can cause trouble with the webview
        if(SystemClock.elapsedRealtime() - lastBackPressTime < 500) {
            return;
        } else {
            // Only accepted presses reset the timestamp. After one at 10000 ms, a press at 10300
            // ms is dropped and one at 10600 ms is handled.
            lastBackPressTime = SystemClock.elapsedRealtime();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            // The welcome screen is shown without a back stack entry. Back from it goes to the
            // contract screen if a class is registered for CCI_CONTRACT, and otherwise ends the
            // task.
            Fragment welcomeFragment = fragmentManager.findFragmentByTag(FragmentRouter.Tag.CCI_WELCOME.name());
            Class contractFragmentClass = FragmentRouter.get(FragmentRouter.Tag.CCI_CONTRACT);
            if (welcomeFragment != null && contractFragmentClass != null) {
                FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI_CONTRACT);
            } else {
                // Also finishes the other activities of this task, so back here leaves the whole
                // app flow.
                finishAndClearTask();
            }
        }
    }



    /// Helper------------------------------------------------------------------------------------------------------
    /**
	 * Shows the environment and beta info text in the action bar.
     * @param coreConfig
     */
	public final void showEnvironmentInfo(CoreConfig coreConfig) {
		// Sets the field that the event handlers and onResume() write to.
		envTextView = findViewById(R.id.env);
		String envAndBetaInfoText = coreConfig.getEnvAndBetaInfoText( getApplicationContext() );
		envTextView.setText(envAndBetaInfoText);
	}

    /**
     * Applies the status bar height as top margin of the action bar.
     */
    public final void applyActionBarInsets() {
        final View descriptionView = findViewById(R.id.action_bar_id);
        descriptionView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            @NonNull
            public WindowInsets onApplyWindowInsets(@NonNull final View v, @NonNull WindowInsets insets) {
                // These are LinearLayout params, so the action bar's parent must be a
                // LinearLayout. Any earlier size or margins are replaced.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, Statusbar.getHeight(CCIActivity.this), 0, 0);
                v.setLayoutParams(params);
                // Returned unconsumed, so child views still receive the insets.
                return insets;
            }
        });
        descriptionView.requestLayout();
    }

    /**
     * Apply the locale when updating the locale
     */
    public final void applyLocale() {
        LocaleManager.updateLocale(this);
    }

    /**
     * Hides the action bar.
     */
    public final void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setShowHideAnimationEnabled(false);
            getSupportActionBar().hide();
        }
    }

    /**
     * Sets background image as root layout's background.
     */
    public final void applyBackground() {
        final ViewGroup cciRootLayout = findViewById(R.id.cciRootLayout);
        final Resources resources = getResources();
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_image);
        cciRootLayout.setBackground( new BackgroundBitmapDrawable( resources, bitmap, getApplicationContext() ) );
    }

    /**
     * Finishes current activity end clears the task with all other activities.
     */
    public final void finishAndClearTask() {
        finishAndRemoveTask();
        finishAffinity();
    }

    /**
     * Registers our current activity to the event bus.
     */
    public final void registerEventBus() {
        if( !EventBus.getDefault().isRegistered(this) ) { EventBus.getDefault().register(this); }
    }

    /**
     * Handles start screen by current progress.
     */
    public final void routeStartScreen( Bundle savedInstanceState, CoreConfig coreConfig, CoreConfig.CCI cciProgress ) {
        // On recreation the FragmentManager restores the shown fragment; routing again would add a
        // second one.
        if ( savedInstanceState != null ) {
            return;
        }
        // Outcomes: NEW_ACCOUNT_WITH_APPID leads to login. WELCOME with the AT partner leads to
        // welcome. Any other stored progress, or the AT partner with no progress, leads to
        // contract. With no progress and no AT partner, the language and the SHOW_CONTRACT extra
        // decide.
        if ( cciProgress != null || isMimevelAtPartner( coreConfig ) ) {
            // The user has visited this onboarding flow before or has the AT contract partner
            if ( isNewAccountWithAppId( cciProgress ) ) {
            	applyLocale();
                // With a secure lock the user confirms device credentials first; the result comes
                // back in onActivityResult with REQUEST_CODE_LOGIN.
                if (isDeviceSecured()) {
                    startLoginIntent();
                } else {
                    showLoginFragment();
                }
            } else if ( cciProgress == CoreConfig.CCI.WELCOME && isMimevelAtPartner( coreConfig ) ) {
            	applyLocale();
                showWelcomeFragment();
            } else {
				applyLocale();
                showContractFragment();
            }
        } else if ( isGermanLanguage() && shouldShowContract() == false) {
            // The user has not yet visited this onboarding flow and has a German system language. Show welcome screen
            showWelcomeFragment();
        } else {
            // The user has not yet visited this onboarding flow and has a non-German system language. Show contract
            showContractFragment();
        }
    }

	public final boolean isMimevelAtPartner(CoreConfig coreConfig) {
		// Comparing from the constant makes a null partner count as false.
		return "contract_mimevel_at".equals( coreConfig.getContractPartner( getApplicationContext() ));
	}

	/**
	 * Checks if the progress is a new account with an app id.
	 */
	public final boolean isNewAccountWithAppId(CoreConfig.CCI cciProgress) {
		return cciProgress == CoreConfig.CCI.NEW_ACCOUNT_WITH_APPID;
	}

	public final boolean isGermanLanguage() {
        // Case-sensitive exact match against "de".
        return LocaleManager.getSystemLanguage().equals("de");
	}

	public final void showWelcomeFragment() {
        FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI_WELCOME);
    }

	public final void showContractFragment() {
        FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI_CONTRACT);
	}

	public final void showLoginFragment() {
        // The login screen is the CCI fragment, started with the stored e-mail and SMS code.
        FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI, buildLoginArguments());
	}

    public final void startLoginIntent() {
        Intent intent = createDeviceCredentialIntent(getString(R.string.cci_login_title),
                getString(R.string.cci_login_message));
        // KeyguardManager returns null when no secure lock is set; no activity is started then.
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

	public final Intent createDeviceCredentialIntent(String title, String message) {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = null;
        if (keyguardManager != null) {
            intent = keyguardManager.createConfirmDeviceCredentialIntent(title, message);
        }
        return intent;
    }

	public final boolean isDeviceSecured() {
        return KeyStoreAccessFactory.deviceSecured(getApplicationContext());
	}

	public final void enableOrientationManager() {
		orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, this);
		orientationManager.enable();
	}

	public final void setupSettingsButton() {
        ImageButton btn = findViewById(R.id.settings_button);
        // The lambda holds a reference to this activity for as long as the button exists.
        btn.setOnClickListener(view -> openSettings(view));
    }

	public final boolean shouldShowContract() {
		// An absent extra counts as false.
		if (getIntent() != null && getIntent().hasExtra("SHOW_CONTRACT")) {
			return getIntent().getBooleanExtra("SHOW_CONTRACT", false);
		}
		return false;
	}

	public final void openSettings(View view) {
		Intent intent = new Intent(this, SettingsActivity.class);
		this.startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for the identification SDK's request code are forwarded only if a CCI fragment is
		// attached; otherwise they are dropped. Result codes 1 and 3 are treated alike.
		if (requestCode == IDnowSDK.REQUEST_ID_NOW_SDK) {
			switch (resultCode) {
				case 1:
					onCciResultOk();
					break;
				case 2:
					onCciResultCancel();
					break;
				case 3:
					onCciResultOk();
					break;
				default:
					break;
			}
		}

		if (requestCode == REQUEST_CODE_LOGIN) {
			if (resultCode == Activity.RESULT_OK){
				// Only a confirmed credential opens login. A cancelled or failed confirmation
				// falls back to the welcome screen.
				FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI, buildLoginArguments());
			}
			else {
				FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI_WELCOME);
			}
		}
	}

	/**
	 * Permissions asked on this activity (the push permission, through BrazeHandler) answer here;
	 * the answer is handed on to the CCI fragment that asked.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Fragment cciFragment = FragmentRouter.getInstance(getSupportFragmentManager(), FragmentRouter.Tag.CCI);
		if (cciFragment != null) {
			cciFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
     * Called when Account deleted/changed
     * @param contractDeletedEvent
     */
	@Subscribe
    public void onEvent(ContractDeletedEvent contractDeletedEvent) {
        // Defer handling while the activity is paused
        if (paused) {
            // Fragment transactions are not committed while paused; onResume() performs this work
            // later.
            contractDeletedPending = true;
        } else {
            popAllBackStack();
            FragmentRouter.replace(getSupportFragmentManager(), FragmentRouter.Tag.CCI_CONTRACT);
        }
    }

    /**
     * Orientation change
     * @param screenOrientation
     */
    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
        try {
            // Parsed case-insensitively; anything but "true", or a missing resource, leaves
            // orientation untouched.
            if(!Boolean.parseBoolean(getResources().getString(R.string.isTablet))) {
                return;
            }

            switch (screenOrientation) {
                case PORTRAIT:
                case REVERSED_PORTRAIT:
                    // Portrait releases the lock. Landscape pins the activity to the landscape
                    // side that was sensed, until portrait is seen again.
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    break;
                case LANDSCAPE:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case REVERSED_LANDSCAPE:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void popAllBackStack() {
        // popBackStack() is asynchronous, so the count does not shrink during the loop. With 3
        // entries, exactly three pops are queued.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Tells the CCI fragment to navigate to the final step
     */
    public final void onCciResultCancel() {
       // The class registered for Tag.CCI must be a CCIFragment, or this cast throws.
       CCIFragment cciFragment = (CCIFragment)
               getSupportFragmentManager().
                       findFragmentByTag(FragmentRouter.Tag.CCI.name());

       if (cciFragment != null) {
           cciFragment.navigateToFinal();
       }
    }

    /**
     * Tells the CCI fragment to redo the identification
     */
    public final void onCciResultOk() {
        CCIFragment cciFragment = (CCIFragment)
                getSupportFragmentManager().
                        findFragmentByTag(FragmentRouter.Tag.CCI.name());

        if (cciFragment != null) {
            cciFragment.navigateToIdNowRedo();
        }
    }

	@NotNull
	public final Bundle buildLoginArguments() {
		Properties loginProps = readCCILoginData();
		Bundle args = new Bundle();
		// Property keys "email" and "smscode" map to the bundle keys EMAIL and SMSCODE expected by
		// the login fragment.
		if (loginProps != null) {
			args.putString("EMAIL", loginProps.getProperty("email"));
			args.putString("SMSCODE", loginProps.getProperty("smscode"));
		}
		return args;
	}

	public WFEnvironment getEnvironment(String version) {
		return EnvEvaluation.determineEnvironment( version );
	}

    public Properties readCCILoginData() {

        Properties loginProperties;
        try {
            CoreConfig coreConfig = new CoreConfig();

            // Load keystore
            String ANDROID_KEY_STORE = "AndroidKeyStore";
            final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The Android key store must be loaded before use; null means no input stream or
            // password.
            keyStore.load(null);

            // Load secret key
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(coreConfig.getCCIAlias(getApplicationContext()), null);
            // No key under the CCI alias means no stored login data.
            if (secretKeyEntry == null) return null;
            SecretKey cciKey = secretKeyEntry.getSecretKey();

            // Initialize Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // CBC needs a 16-byte IV, the AES block size. Decryption only succeeds with the same
            // bytes used when the data was encrypted.
            byte[] initialVector = new byte[] {
                    0x01, 0x05, 0x7f, 0x7f, -127, 0x0C, 0x38, 0x63,
                    0x12, 0x03, 0x21, 0x20, 0x52, 0x53, -56, -99,
            };
            cipher.init(Cipher.DECRYPT_MODE, cciKey, new IvParameterSpec(initialVector));

            // Read CCI credentials
            CoreConfig configs = new CoreConfig();
            loginProperties = configs.readCCILoginData(getApplicationContext(), cipher);
        } catch (Exception e) {
            e.getMessage();
            // Any key store, cipher or read failure yields null.
            loginProperties = null;
        }
        return loginProperties;
    }
}
