package de.oblelix.flatexde.ui.cci;

import android.app.Activity;
import android.content.Intent;

import de.oblelix.awf.core.events.StartMainAppEvent;
import de.oblelix.awf.core.ui.cci.CCIWelcomeFragment;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The app's welcome screen: "login" starts the main app, through the {@link StartMainAppEvent}
 * that the core welcome screen posts.
 */
public class CCIWelcomeFragmentMimevel extends CCIWelcomeFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onStartMainAppEvent(StartMainAppEvent event) {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.startActivity(new Intent(hostActivity, MainActivity.class));
        hostActivity.finish();
    }
}
