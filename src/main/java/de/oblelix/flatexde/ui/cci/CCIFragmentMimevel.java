/*
 * Adapts the shared customer-onboarding fragment to this app. Once an account is opened, it
 * replaces the host activity with MainActivity and passes the customer number along. It resolves
 * the environment through EnvEvaluation. Each application-id update hands request code 34 to
 * BrazeHandler, and a granted result carrying that code activates Braze for the customer number
 * stored in CoreConfig.
 */
package de.oblelix.flatexde.ui.cci;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import de.oblelix.awf.core.braze.BrazeHandler;
import de.oblelix.awf.core.environment.WFEnvironment;
import de.oblelix.awf.core.ui.cci.CCIFragment;
import de.oblelix.awf.core.ui.helpers.CoreConfig;
import de.oblelix.flatexde.env.EnvEvaluation;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import org.jetbrains.annotations.NotNull;

public class CCIFragmentMimevel extends CCIFragment {

    public static final String CLASS_NAME = CCIFragmentMimevel.class.getName();
    /**
     * Request code shared by the request side in updateApplicationId and the result side in
     * onRequestPermissionsResult; results with any other code are ignored here.
     */
    private static final int PUSH_PERMISSION_REQUEST = 34;

    /**
     * Builds an explicit MainActivity intent with the customer number under the extra key
     * "customer", and returns it unstarted so the caller decides when to launch it.
     */
    @NotNull
    public final Intent createMainActivityIntent(String customer, Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("customer", customer);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The base handling runs first; nothing is launched when the fragment has no host activity,
     * and finishing the host after starting MainActivity drops it from the back stack.
     */
    @Override public void handleAccountOpened(String customer) {
        super.handleAccountOpened(customer);
        Activity hostActivity = getHostActivity();
        if (hostActivity == null) {
            return;
        }
        Intent intent = createMainActivityIntent(customer, hostActivity);
        hostActivity.startActivity(intent);
        hostActivity.finish();
    }

    @Override public WFEnvironment determineEnvironment(String customer) {
        return EnvEvaluation.determineEnvironment(customer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers an empty array when a permission request is cancelled, so this return
        // keeps grantResults[0] from throwing.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == PUSH_PERMISSION_REQUEST) {
            // Only the first permission's outcome is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BrazeHandler.activateBraze(
                    CoreConfig.getCustomerNumber(getContext()),
                    getContext(),
                    getHostActivity()
                );
            }
        }
    }

    @Override
    public void updateApplicationId(String applicationId) {
        // Every new application id triggers a push-permission check, tagged with
        // PUSH_PERMISSION_REQUEST so that a result for it is recognised above.
        super.updateApplicationId(applicationId);
        BrazeHandler.checkAndAskForPushPermission(
            applicationId,
            PUSH_PERMISSION_REQUEST,
            getContext(),
            getHostActivity()
        );
    }
}
