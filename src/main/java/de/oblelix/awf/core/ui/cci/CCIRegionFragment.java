package de.oblelix.awf.core.ui.cci;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.common.LocaleManager;
import de.oblelix.awf.core.ui.FragmentRouter;
import de.oblelix.awf.core.ui.helpers.CoreConfig;

/**
 * The region select fragment. Choose between Germany and Netherlands.
 */
public class CCIRegionFragment extends Fragment implements View.OnClickListener {

    /**
     * The tag of the fragment.
     */
    public static final String TAG = "de.oblelix.awf.core.ui.cci.CCIRegionFragment";

    /**
     * Container for Netherlands logo and text
     */
    public LinearLayout netherlandsLayout;

    /**
     * Container for Germany logo and text
     */
    public LinearLayout germanyLayout;

    /**
     * Is called after the user clicks on the Netherlands button and the contract is chosen.
     * Subclasses may override it to determine which {@link Fragment} to show.
     */

    public void onContractChosen(){}

    /**
     * Searches for views in parent {@link View} and applies layouting logic.
     * Further it hides the settings button in {@link de.oblelix.awf.core.ui.cci.CCIActivity}
     * and makes the action bar background transparent.
     * @param parent
     * @return parent
     */
    public final View bindViews(final View parent) {
        /* Bind layout elements*/
        this.netherlandsLayout = parent.findViewById(R.id.netherlandsLayout);
        this.germanyLayout = parent.findViewById(R.id.germanyLayout);
        /* Bind listeners */
        this.netherlandsLayout.setOnClickListener(CCIRegionFragment.this);
        this.germanyLayout.setOnClickListener(CCIRegionFragment.this);
        LinearLayout regionViewContainer = parent.findViewById(R.id.region_view_container);
        String deviceCountry = LocaleManager.getCountry( getContext() );
        String systemLanguage = LocaleManager.getSystemLanguage();

        // Country wins over language. Country "be" moves the Netherlands first; country "de" with
        // language "nl" also does, through the second call.
        if (!prioritizeNetherlands(deviceCountry, regionViewContainer)) {
            prioritizeNetherlands(systemLanguage, regionViewContainer);
        }

        if (getActivity() != null) {
            Activity parentActivity = getActivity();
            ImageButton btn = parentActivity.findViewById(R.id.settings_button);
            // Changes views owned by the host activity, not by this fragment.
            btn.setVisibility(View.INVISIBLE);

            LinearLayout actionBarWrapper = parentActivity.findViewById(R.id.ActionBarWrapper);
            actionBarWrapper.setBackgroundColor(Color.TRANSPARENT);
        }
        return parent;
    }

    public final boolean prioritizeNetherlands(String countryContext, LinearLayout layout) {
        // Case-sensitive match against lower-case codes only.
        if (countryContext.equals( "nl") || countryContext.equals( "be") || countryContext.equals( "lu")) {
            // addView appends, so after removing both, re-adding puts the Netherlands before
            // Germany at the end of the container.
            layout.removeView(netherlandsLayout);
            layout.removeView(germanyLayout);
            layout.addView(netherlandsLayout);
            layout.addView(germanyLayout);
            return true;
        }
        return false;
    }

    /**
     * Called when a child fragment is attached to this fragment.
     *
     * @param activity
     *     is the attached child fragment.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment activity) {
        super.onAttachFragment(activity);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view
     *     is the tapped view.
     */
    @Override
    public void onClick(final View view) {
        /* Store the contract partner depending on clicked layout */
        final CoreConfig coreConfig = new CoreConfig();

        // The Netherlands path marks progress DONE and routes nowhere itself; onContractChosen()
        // is empty unless a subclass overrides it.
        if( view == this.netherlandsLayout ) {
            coreConfig.setContractPartner( getContext(), "contract_mimevel_nl" );
            coreConfig.ensureDiagnosticValues( getContext() );
            coreConfig.ensureBetaValues( getContext() );
            coreConfig.setCCIProgress( getContext(), CoreConfig.CCI.DONE );
            onContractChosen();
        } else if( view == this.germanyLayout ) {
            coreConfig.setContractPartner( getContext(), "contract_mimevel_de" );
            coreConfig.ensureDiagnosticValues( getContext() );
            coreConfig.ensureBetaValues( getContext() );
            // Progress is stored before routing, so a restart reopens the welcome screen.
            coreConfig.setCCIProgress( getContext(), CoreConfig.CCI.WELCOME );
            // Kept on the back stack, so back returns to the region chooser.
            FragmentRouter.replace( getFragmentManager(), FragmentRouter.Tag.CCI_WELCOME, null, true );
        }
    }

    /**
     * Called when the fragment is created.
     *
     * @param savedInstanceState
     *     is the fragment's previously saved state.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.reset(getActivity());
    }

    /**
     * Inflates the region chooser layout, searches for views, and binds
     * listeners to them.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return the inflated layout
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the view to the container
        // itself.
        final LinearLayout wrapper = (LinearLayout) inflater.inflate(R.layout.cci_choose_region, container, false);
        bindViews(wrapper);

        return wrapper;
    }
}
