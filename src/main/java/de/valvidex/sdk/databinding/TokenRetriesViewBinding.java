/*
 * Gives typed access to the views of the token retries layout: a root LinearLayout, its document
 * and button layouts, a main button, a secondary text view, two Lottie animation views, a message
 * and a title, and a progress bar. The inflate overloads create the layout and hand its root to
 * bind, which resolves each child in declaration order and throws on the first one missing. One
 * field is not looked up at all but reuses the root, so two fields always refer to the same view.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/**
 * rootView and tokenRetriesLayout hold the same LinearLayout object, because bind fills the latter
 * from the root rather than from a child lookup; changes made through one field show up through
 * the other.
 */
public final class TokenRetriesViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout documentLayout;

    @NonNull
    public final LottieAnimationView idnowLogoRetriesScreen;

    @NonNull
    public final Button mainButton;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final LottieAnimationView tokenRetriesAgentImage;

    @NonNull
    public final LinearLayout tokenRetriesButtonsLayout;

    @NonNull
    public final LinearLayout tokenRetriesLayout;

    @NonNull
    public final TextView tokenRetriesMessage;

    @NonNull
    public final TextView tokenRetriesTitle;

    @NonNull
    public final ProgressBar vipStartingProgressBar;

    public TokenRetriesViewBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout documentLayout,
                                   @NonNull LottieAnimationView idnowLogoRetriesScreen,
                                   @NonNull Button mainButton, @NonNull TextView secondaryButton,
                                   @NonNull LottieAnimationView tokenRetriesAgentImage,
                                   @NonNull LinearLayout tokenRetriesButtonsLayout,
                                   @NonNull LinearLayout tokenRetriesLayout,
                                   @NonNull TextView tokenRetriesMessage,
                                   @NonNull TextView tokenRetriesTitle,
                                   @NonNull ProgressBar vipStartingProgressBar) {
        this.rootView = rootView;
        this.documentLayout = documentLayout;
        this.idnowLogoRetriesScreen = idnowLogoRetriesScreen;
        this.mainButton = mainButton;
        this.secondaryButton = secondaryButton;
        this.tokenRetriesAgentImage = tokenRetriesAgentImage;
        this.tokenRetriesButtonsLayout = tokenRetriesButtonsLayout;
        this.tokenRetriesLayout = tokenRetriesLayout;
        this.tokenRetriesMessage = tokenRetriesMessage;
        this.tokenRetriesTitle = tokenRetriesTitle;
        this.vipStartingProgressBar = vipStartingProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TokenRetriesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached and
        // carries no layout parameters generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TokenRetriesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be generated; attaching is done
        // separately, and attachToParent set to true with a null parent fails with a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.token_retries_view, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so a missing child still leaves the root attached to the
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TokenRetriesViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its ID and breaks out of this block, which skips all
        // remaining lookups and jumps straight to building the exception message.
        missingId:
        {
            // The generic lookup returns null when no descendant has the ID; a view with the ID
            // but a different class throws a ClassCastException at the assignment.
            LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, R.id.document_layout);
            if (documentLayout == null) {
                id = R.id.document_layout;
                break missingId;
            }

            LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, R.id.idnow_logo_retries_screen);
            if (idnowLogoRetriesScreen == null) {
                id = R.id.idnow_logo_retries_screen;
                break missingId;
            }

            Button mainButton = ViewBindings.findChildViewById(rootView, R.id.main_button);
            if (mainButton == null) {
                id = R.id.main_button;
                break missingId;
            }

            TextView secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
            if (secondaryButton == null) {
                id = R.id.secondary_button;
                break missingId;
            }

            LottieAnimationView tokenRetriesAgentImage = ViewBindings.findChildViewById(rootView, R.id.token_retries_agent_image);
            if (tokenRetriesAgentImage == null) {
                id = R.id.token_retries_agent_image;
                break missingId;
            }

            LinearLayout tokenRetriesButtonsLayout = ViewBindings.findChildViewById(rootView, R.id.token_retries_buttons_layout);
            if (tokenRetriesButtonsLayout == null) {
                id = R.id.token_retries_buttons_layout;
                break missingId;
            }

            // No lookup or null check is needed because the root itself is used; only the cast can
            // fail, with a ClassCastException, and it runs before the lookups that follow.
            LinearLayout tokenRetriesLayout = (LinearLayout) rootView;

            TextView tokenRetriesMessage = ViewBindings.findChildViewById(rootView, R.id.token_retries_message);
            if (tokenRetriesMessage == null) {
                id = R.id.token_retries_message;
                break missingId;
            }

            TextView tokenRetriesTitle = ViewBindings.findChildViewById(rootView, R.id.token_retries_title);
            if (tokenRetriesTitle == null) {
                id = R.id.token_retries_title;
                break missingId;
            }

            ProgressBar vipStartingProgressBar = ViewBindings.findChildViewById(rootView, R.id.vip_starting_progressBar);
            if (vipStartingProgressBar == null) {
                id = R.id.vip_starting_progressBar;
                break missingId;
            }

            // The root is passed twice, once as rootView and once as tokenRetriesLayout, matching
            // the cast made above.
            return new TokenRetriesViewBinding((LinearLayout) rootView, documentLayout, idnowLogoRetriesScreen, mainButton, secondaryButton, tokenRetriesAgentImage, tokenRetriesButtonsLayout, tokenRetriesLayout, tokenRetriesMessage, tokenRetriesTitle, vipStartingProgressBar);
        }
        // Only the first missing ID in lookup order reaches the message; fixing it can expose the
        // next missing view on the following call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
