/*
 * Shows the welcome screen of the CCI flow with a login button and a new-account button. Views are
 * wired in onViewCreated through setupViews, which also shows the host activity's settings button
 * and makes its action bar wrapper transparent. Login saves CCI progress as DONE and posts a
 * StartMainAppEvent on the default EventBus. New account goes through proceed, which clears the
 * back stack and routes to the CCI fragment when the network is up. Without network it shows a
 * CoreDialog whose try-again listener calls proceed again, so the check repeats on each retry.
 */
package de.oblelix.awf.core.ui.cci;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.dialog.TryAgainListener;
import de.oblelix.awf.core.events.StartMainAppEvent;
import de.oblelix.awf.core.ui.FragmentRouter;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.awf.core.ui.utils.Const;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CCIWelcomeFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = CCIWelcomeFragment.class.getSimpleName();

    public LinearLayout newAccountButton, loginButton;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, which keeps counting
     * during sleep and ignores wall-clock changes; the start value of zero lets the first click
     * through.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the locale update is done before the layout and its strings
        // are inflated.
        LocaleManager.updateLocale(getActivity());
    }

    /**
     * method which loads layout for given fragment
     *
     * @return returns inflated layout for given fragment
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.cci_welcome, container, false);

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    public final void setupViews(View view) {
        newAccountButton = view.findViewById(R.id.newAccountButton);
        loginButton = view.findViewById(R.id.loginButton);

        // Activity views are looked up only while attached; settings_button and ActionBarWrapper
        // must exist in the activity layout or the calls below throw NullPointerException.
        if (getActivity() != null) {
            Activity activity = getActivity();

            ImageButton settingsButton = activity.findViewById(R.id.settings_button);
            settingsButton.setVisibility(View.VISIBLE);

            LinearLayout actionBarForContent = activity.findViewById(R.id.ActionBarWrapper);
            actionBarForContent.setBackgroundColor(Color.TRANSPARENT);
        }

        loginButton.setOnClickListener(this);
        newAccountButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (loginButton == v) {
            // Login skips account creation: progress is saved as DONE before the event is posted.
            new CoreConfig().setCCIProgress(getContext(), CoreConfig.CCI.DONE);
            EventBus.getDefault().post(new StartMainAppEvent());        //start main app
        } else if (newAccountButton == v) {
            proceed();
        }
    }

    public final void proceed() {
        // A detached fragment does nothing, since getActivity and getFragmentManager would give
        // null.
        if (getActivity() != null) {
            if (!Const.isNetworkAvailable(getActivity())) {
                showNetworkErrorDialog(new CCIWelcomeTryAgainListener(this));
                return;
            }
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the CCI fragment
            // becomes the new root and Back does not return to this screen.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentRouter.replace(getFragmentManager(), FragmentRouter.Tag.CCI);
        }
    }

    public final void showNetworkErrorDialog(TryAgainListener tryAgainListener) {
        CoreDialog dialog = CoreDialog.newInstance(
            getString(R.string.network_error_title),
            getString(R.string.network_error_message),
            tryAgainListener
        );
        Const.showDialog(dialog, "Dialog", getActivity());
    }

    /**
     * Closing the dialog repeats the network check, the same as the try-again path.
     */
    public final void onDialogClosed(DialogFragment dialog) {
        proceed();
    }

}
