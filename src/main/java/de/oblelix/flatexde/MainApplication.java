/*
 * Configures the Braze SDK when the app process starts, and again on each EnvironmentChangedEvent
 * from the default EventBus. Each setup picks an API key for the current environment, applies the
 * config, then hands any stored push token to Braze.
 */
package de.oblelix.flatexde;

import android.app.Application;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;

import de.oblelix.awf.core.common.Base64Decoder;
import de.oblelix.awf.core.environment.EnvironmentType;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.events.EnvironmentChangedEvent;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.env.EnvEvaluation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        configureBraze();
        registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener());
        // Registering here lets onEnvironmentChanged receive events; without it an environment
        // switch would keep the old Braze key.
        EventBus.getDefault().register(this);
    }

    public final void configureBraze() {
        // The environment comes from the diagnostic value stored by CoreConfig, so it is re-read
        // on every call.
        WFEnvironment wfEnvironment = EnvEvaluation.determineEnvironment(new CoreConfig().getDiagnosticValue(getApplicationContext()));

        BrazeConfig brazeConfig = new BrazeConfig.Builder()
                .setFirebaseCloudMessagingSenderIdKey(getString(R.string.braze_sender_id))
                .setApiKey(getBrazeApiKey(wfEnvironment))
                .setCustomEndpoint(Base64Decoder.decodeV2(getString(R.string.braze_endpoint)))
                .setSessionTimeout(60)
                .setHandlePushDeepLinksAutomatically(true)
                .setGreatNetworkDataFlushInterval(10)
                .build();
        Braze.configure(this, brazeConfig);

        // This runs after Braze.configure so the token goes to the instance built with the new
        // config.
        registerPushToken();
    }

    public final String getBrazeApiKey(WFEnvironment wfEnvironment) {
        // Only PROD takes the decodeV2 key; every other environment, including a null one, takes
        // the test key via decodeV1.
        return EnvironmentType.PROD.equals(wfEnvironment.getEnvironment())
                    ? Base64Decoder.decodeV2(getString(R.string.braze_api_key))
                    : Base64Decoder.decodeV1(getString(R.string.braze_api_key_test));
    }

    public final boolean isNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }

    public final void registerPushToken() {
        String pushToken = CoreConfig.getPushToken(getApplicationContext());

        // A null or empty stored token skips registration.
        if (isNotEmpty(pushToken)) {
            Braze braze = Braze.getInstance(getApplicationContext());
            if (braze != null) {
                braze.setRegisteredPushToken(pushToken);
            }
        }
    }

    @Subscribe
    public void onEnvironmentChanged(EnvironmentChangedEvent environmentChangedEvent) {
        configureBraze();
    }
}
