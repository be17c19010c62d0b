/*
 * Binds the view_layout_take_picture layout to typed, final references for its twenty-eight
 * required children, five of which are Lottie animation views. inflate creates the view tree from
 * the layout and passes its root to bind. bind resolves each child ID in turn and throws on the
 * first one that is absent; otherwise it builds the binding through the constructor. The numbered
 * groups differ in size: four circle layouts and four step-counter text views, but three
 * circleCheck views.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

final public class TakePictureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout agentCardNormal;
 
    @NonNull
    public final LinearLayout cardVip;
 
    @NonNull
    public final LinearLayout circle1;
 
    @NonNull
    public final LinearLayout circle2;
 
    @NonNull
    public final LinearLayout circle3;
 
    @NonNull
    public final LinearLayout circle4;
 
    /**
     * There are only three circleCheck views against four circle layouts and four step counters.
     * Code that walks these numbered groups together has no fourth check view to reach.
     */
    @NonNull
    public final LottieAnimationView circleCheck1;
 
    @NonNull
    public final LottieAnimationView circleCheck2;
 
    @NonNull
    public final LottieAnimationView circleCheck3;
 
    @NonNull
    public final Button continueButton;
 
    @NonNull
    public final TextView idcardText;
 
    @NonNull
    public final TextView idcardTextNormal;
 
    @NonNull
    public final LinearLayout layoutAction1;
 
    @NonNull
    public final LinearLayout layoutAction2;
 
    @NonNull
    public final TextView mainTextDescription;
 
    @NonNull
    public final TextView numText;
 
    @NonNull
    public final Button requestIdentCodeButton;
 
    @NonNull
    public final TextView retakeAction;
 
    /**
     * Despite its name this is a LinearLayout, not a Button, so only View and ViewGroup APIs apply
     * to it. Casting it to Button fails.
     */
    @NonNull
    public final LinearLayout retakeButton;
 
    @NonNull
    public final LottieAnimationView retakeImage;
 
    @NonNull
    public final LinearLayout statusLayout;
 
    /**
     * Declared as a LottieAnimationView, not a Button, so click handling goes through View
     * listeners and Button-specific APIs are not available.
     */
    @NonNull
    public final LottieAnimationView takePictureButton;
 
    @NonNull
    public final TextView textDescription;
 
    /**
     * The only EditText among the bound views. All other text-bearing children are plain TextViews
     * or Buttons.
     */
    @NonNull
    public final EditText textSMSCode;
 
    @NonNull
    public final TextView textViewStepCounter1;
 
    @NonNull
    public final TextView textViewStepCounter2;
 
    @NonNull
    public final TextView textViewStepCounter3;
 
    @NonNull
    public final TextView textViewStepCounter4;

    /**
     * Root of the inflated tree, returned by both getRoot and getRootLayout; bind's cast
     * guarantees it is a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameters are positional and many share a type: ten LinearLayouts, ten TextViews, five
     * LottieAnimationViews and two Buttons. Reordering two arguments of the same type compiles but
     * silently binds fields to the wrong views, so keep bind's call and this list aligned.
     */
    public TakePictureBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout agentCardNormal,
        @NonNull LinearLayout cardVip,
        @NonNull LinearLayout circle1,
        @NonNull LinearLayout circle2,
        @NonNull LinearLayout circle3,
        @NonNull LinearLayout circle4,
        @NonNull LottieAnimationView circleCheck1,
        @NonNull LottieAnimationView circleCheck2,
        @NonNull LottieAnimationView circleCheck3,
        @NonNull Button continueButton,
        @NonNull TextView idcardText,
        @NonNull TextView idcardTextNormal,
        @NonNull LinearLayout layoutAction1,
        @NonNull LinearLayout layoutAction2,
        @NonNull TextView mainTextDescription,
        @NonNull TextView numText,
        @NonNull Button requestIdentCodeButton,
        @NonNull TextView retakeAction,
        @NonNull LinearLayout retakeButton,
        @NonNull LottieAnimationView retakeImage,
        @NonNull LinearLayout statusLayout,
        @NonNull LottieAnimationView takePictureButton,
        @NonNull TextView textDescription,
        @NonNull EditText textSMSCode,
        @NonNull TextView textViewStepCounter1,
        @NonNull TextView textViewStepCounter2,
        @NonNull TextView textViewStepCounter3,
        @NonNull TextView textViewStepCounter4
    ) {
        this.rootView = rootView;
        this.agentCardNormal = agentCardNormal;
        this.cardVip = cardVip;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.circle4 = circle4;
        this.circleCheck1 = circleCheck1;
        this.circleCheck2 = circleCheck2;
        this.circleCheck3 = circleCheck3;
        this.continueButton = continueButton;
        this.idcardText = idcardText;
        this.idcardTextNormal = idcardTextNormal;
        this.layoutAction1 = layoutAction1;
        this.layoutAction2 = layoutAction2;
        this.mainTextDescription = mainTextDescription;
        this.numText = numText;
        this.requestIdentCodeButton = requestIdentCodeButton;
        this.retakeAction = retakeAction;
        this.retakeButton = retakeButton;
        this.retakeImage = retakeImage;
        this.statusLayout = statusLayout;
        this.takePictureButton = takePictureButton;
        this.textDescription = textDescription;
        this.textSMSCode = textSMSCode;
        this.textViewStepCounter1 = textViewStepCounter1;
        this.textViewStepCounter2 = textViewStepCounter2;
        this.textViewStepCounter3 = textViewStepCounter3;
        this.textViewStepCounter4 = textViewStepCounter4;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given; the parent only shapes the root's
        // layout params. A true attachToParent therefore needs a non-null parent, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_layout_take_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static TakePictureBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the failed lookup is still available to
        // build the message after a break.
        int id;
        missingId: {
            // Each step assigns id, searches the root's descendants and breaks on null. This order
            // decides which view is named when several are missing.
            id = R.id.agent_card_normal;
            LinearLayout agentCardNormal = ViewBindings.findChildViewById(rootView, id);
            if (agentCardNormal == null) {
                break missingId;
            }

            id = R.id.card_vip;
            LinearLayout cardVip = ViewBindings.findChildViewById(rootView, id);
            if (cardVip == null) {
                break missingId;
            }

            id = R.id.circle1;
            LinearLayout circle1 = ViewBindings.findChildViewById(rootView, id);
            if (circle1 == null) {
                break missingId;
            }

            id = R.id.circle2;
            LinearLayout circle2 = ViewBindings.findChildViewById(rootView, id);
            if (circle2 == null) {
                break missingId;
            }

            id = R.id.circle3;
            LinearLayout circle3 = ViewBindings.findChildViewById(rootView, id);
            if (circle3 == null) {
                break missingId;
            }

            id = R.id.circle4;
            LinearLayout circle4 = ViewBindings.findChildViewById(rootView, id);
            if (circle4 == null) {
                break missingId;
            }

            id = R.id.circleCheck1;
            // findChildViewById is generic, so the cast to LottieAnimationView occurs at this
            // assignment. A view with this ID but another class throws ClassCastException rather
            // than the missing-view error.
            LottieAnimationView circleCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (circleCheck1 == null) {
                break missingId;
            }

            id = R.id.circleCheck2;
            LottieAnimationView circleCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (circleCheck2 == null) {
                break missingId;
            }

            id = R.id.circleCheck3;
            LottieAnimationView circleCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (circleCheck3 == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.idcard_text;
            TextView idcardText = ViewBindings.findChildViewById(rootView, id);
            if (idcardText == null) {
                break missingId;
            }

            id = R.id.idcard_text_normal;
            TextView idcardTextNormal = ViewBindings.findChildViewById(rootView, id);
            if (idcardTextNormal == null) {
                break missingId;
            }

            // Resource names such as layoutAction_1 keep the underscore while the fields drop it,
            // so search the layout by the R.id name, not the field name.
            id = R.id.layoutAction_1;
            LinearLayout layoutAction1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction1 == null) {
                break missingId;
            }

            id = R.id.layoutAction_2;
            LinearLayout layoutAction2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAction2 == null) {
                break missingId;
            }

            id = R.id.mainTextDescription;
            TextView mainTextDescription = ViewBindings.findChildViewById(rootView, id);
            if (mainTextDescription == null) {
                break missingId;
            }

            id = R.id.num_text;
            TextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.requestIdentCodeButton;
            Button requestIdentCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (requestIdentCodeButton == null) {
                break missingId;
            }

            id = R.id.retakeAction;
            TextView retakeAction = ViewBindings.findChildViewById(rootView, id);
            if (retakeAction == null) {
                break missingId;
            }

            id = R.id.retakeButton;
            LinearLayout retakeButton = ViewBindings.findChildViewById(rootView, id);
            if (retakeButton == null) {
                break missingId;
            }

            id = R.id.retakeImage;
            LottieAnimationView retakeImage = ViewBindings.findChildViewById(rootView, id);
            if (retakeImage == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.takePictureButton;
            LottieAnimationView takePictureButton = ViewBindings.findChildViewById(rootView, id);
            if (takePictureButton == null) {
                break missingId;
            }

            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.textSMSCode;
            EditText textSMSCode = ViewBindings.findChildViewById(rootView, id);
            if (textSMSCode == null) {
                break missingId;
            }

            id = R.id.textViewStepCounter1;
            TextView textViewStepCounter1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStepCounter1 == null) {
                break missingId;
            }

            id = R.id.textViewStepCounter2;
            TextView textViewStepCounter2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStepCounter2 == null) {
                break missingId;
            }

            // Example: if only textViewStepCounter3 is missing, the twenty-four lookups above and
            // counters 1 and 2 succeed, then id becomes R.id.textViewStepCounter3. The check below
            // breaks, and textViewStepCounter4 is never searched.
            id = R.id.textViewStepCounter3;
            TextView textViewStepCounter3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStepCounter3 == null) {
                break missingId;
            }

            id = R.id.textViewStepCounter4;
            TextView textViewStepCounter4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewStepCounter4 == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeeded. The root cast requires a
            // LinearLayout, so a differently typed root fails with ClassCastException after every
            // child was found.
            return new TakePictureBinding((LinearLayout) rootView, agentCardNormal, cardVip,
                    circle1, circle2, circle3, circle4, circleCheck1, circleCheck2, circleCheck3,
                    continueButton, idcardText, idcardTextNormal, layoutAction1, layoutAction2,
                    mainTextDescription, numText, requestIdentCodeButton, retakeAction, retakeButton,
                    retakeImage, statusLayout, takePictureButton, textDescription, textSMSCode,
                    textViewStepCounter1, textViewStepCounter2, textViewStepCounter3,
                    textViewStepCounter4);
        }
        // Runs only after a break. getResourceName expands the integer id to package:type/entry
        // form for the message. The failure is thrown as a NullPointerException, which is the type
        // callers must catch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
