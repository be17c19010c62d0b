package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.preference.EditTextPreference;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;

import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.push.PushToken;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push token: stored when it arrives, handed to Braze when the app configures Braze. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushTest.App.class)
public class PushTest {

    /**
     * The app with a push token stored by an earlier run. The app's own Braze keys are hidden
     * (empty), and without a key Braze stays off; a key given at run time turns it on, with its
     * network requests mocked.
     */
    public static class App extends MainApplication {
        @Override
        public void onCreate() {
            CoreConfig.setPushToken("token-1", this);
            Braze.enableMockNetworkRequestsAndDropEventsMode();
            Braze.configure(this, new BrazeConfig.Builder().setApiKey("test-key").build());
            super.onCreate();
        }
    }

    @Test
    public void theStoredTokenReachesBrazeAtStartAndANewOneWhenBrazeIsConfiguredAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("token-1", Braze.getInstance(app).getRegisteredPushToken());

        Robolectric.buildService(PushToken.class).create().get().onNewToken("token-2");
        assertEquals("token-2", CoreConfig.getPushToken(app));

        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        EditTextPreference diagnostic = SettingsTest.openSettings(main, main.infoSettingsText).findPreference("failure_diagnostic");
        diagnostic.setText("test:dit");
        assertEquals("token-2", Braze.getInstance(app).getRegisteredPushToken());
    }
}
