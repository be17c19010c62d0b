/*
 * Binds the views of one inflated activity_overview_check layout to typed fields, so calling code
 * reads fields instead of searching the hierarchy itself. The two static inflate methods inflate
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first lookup that finds nothing, and throws with that id's resource name. When
 * every lookup succeeds, bind passes all references to the private constructor. The resulting
 * object holds only final fields, so it describes exactly the hierarchy it was bound to, and a new
 * hierarchy needs a new call to bind or inflate.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.util.ClickableTextView;

/**
 * Implements the androidx ViewBinding contract through getRoot. Because the constructor is
 * private, instances come only from bind, called directly or through either inflate overload.
 * Every public field is final and annotated NonNull, and bind upholds that by never constructing
 * the object while any lookup has returned null.
 */
public final class ActivityOverviewCheckBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as a FrameLayout because bind casts it to one. getRoot returns
     * this reference, and the public parent field holds the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every view field here, this is resolved once in bind and never reassigned. If the view
     * under this id is later replaced in the hierarchy, the field still refers to the view that
     * bind found.
     */
    @NonNull
    public final Button buttonNext;

    @NonNull
    public final TextView checkScreenConsentHeader;

    /**
     * Field names follow the ids with each underscore dropped and the next letter capitalised, so
     * this one comes from checkScreenConsentHeader_vip. The same rule links every other Vip field
     * to an id ending in _vip.
     */
    @NonNull
    public final TextView checkScreenConsentHeaderVip;

    @NonNull
    public final TextView checkScreenDocumentDateHeader;

    @NonNull
    public final LinearLayout checkScreenDocumentDateLayout;

    @NonNull
    public final TextView checkScreenDocumentDateNotPresentTextView;

    /**
     * Typed as EditText, unlike its neighbour checkScreenDocumentDateTextView, which is a plain
     * TextView. bind requires both ids, so neither can leave the layout unless its lookup and
     * field go too.
     */
    @NonNull
    public final EditText checkScreenDocumentDateText;

    @NonNull
    public final TextView checkScreenDocumentDateTextView;

    @NonNull
    public final TextView checkScreenDocumentHeader;

    /**
     * This field and documentLayout are distinct LinearLayouts under different ids; the latter
     * comes from document_layout. bind stores both and does not relate them to each other.
     */
    @NonNull
    public final LinearLayout checkScreenDocumentLayout;

    @NonNull
    public final TextView checkScreenDocumentText;

    @NonNull
    public final TextView checkScreenEMailHeader;

    @NonNull
    public final TextView checkScreenEMailHeaderVip;

    @NonNull
    public final TextView checkScreenIdentToken;

    @NonNull
    public final TextView checkScreenMobileNumberHeader;

    @NonNull
    public final TextView checkScreenMobileNumberHeaderVip;

    /**
     * bind requires both this view and checkScreenScrollViewPlus, which comes from
     * checkScreenScrollView_plus. Removing either from the layout makes every bind fail until its
     * lookup and field are removed as well.
     */
    @NonNull
    public final ScrollView checkScreenScrollView;

    @NonNull
    public final ScrollView checkScreenScrollViewPlus;

    @NonNull
    public final AppCompatCheckBox checkboxConsentVip;

    /**
     * checkboxConsentVip and checkboxPhoneVip are declared as AppCompatCheckBox, but this field is
     * a plain CheckBox. The declared type is what bind casts to, so the layout element under each
     * id must be an instance of that type.
     */
    @NonNull
    public final CheckBox checkboxEmailVip;

    @NonNull
    public final AppCompatCheckBox checkboxPhoneVip;

    @NonNull
    public final TextView descriptionConsentVip;

    @NonNull
    public final TextView descriptionEmailVip;

    /**
     * Comes from description_phoneNR_vip: the underscores are dropped and the following letter
     * capitalised, while the capitals NR already in the id are kept as they are.
     */
    @NonNull
    public final TextView descriptionPhoneNRVip;

    @NonNull
    public final LinearLayout documentLayout;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextPhoneNr;

    @NonNull
    public final EditText editTextPhoneNrVip;

    /**
     * Comes from the id editTextemail_vip. The lower-case e is kept in the field name, which
     * differs from editTextEmail's capital E, so the two names are easy to confuse.
     */
    @NonNull
    public final EditText editTextemailVip;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final LinearLayout emailContainerVip;

    /**
     * One of the LottieAnimationView fields, together with tokenRetriesAgentImage and usedLogo.
     * bind casts each lookup result to this type, so the layout must declare Lottie views under
     * these ids.
     */
    @NonNull
    public final LottieAnimationView idnowLogoRetriesScreen;

    @NonNull
    public final ImageView imageViewApproval;

    @NonNull
    public final ImageView imageViewEmail;

    @NonNull
    public final ImageView imageViewId;

    @NonNull
    public final ImageView imageViewMobileNr;

    @NonNull
    public final ImageView imageViewRecording;

    /**
     * This view and layoutOverviewVideoIdentPlus are both RelativeLayouts and both required, from
     * the ids layout_overview_video_ident and layout_overview_video_ident_plus. bind does not
     * choose between them.
     */
    @NonNull
    public final RelativeLayout layoutOverviewVideoIdent;

    @NonNull
    public final RelativeLayout layoutOverviewVideoIdentPlus;

    @NonNull
    public final LinearLayout linLayoutApprovalExplanation;

    @NonNull
    public final LinearLayout linLayoutIdExplanation;

    @NonNull
    public final LinearLayout linLayoutRecordingAgreement;

    /**
     * Comes from the id main_button. It is a Button-typed field alongside buttonNext and
     * startidentVip, whereas secondaryButton is declared only as a TextView.
     */
    @NonNull
    public final Button mainButton;

    /**
     * Typed as ClickableTextView from de.valvidex.sdk.util rather than TextView. The layout
     * element under oneLineAGB must be that class, or a subclass of it, for the cast in bind to
     * pass.
     */
    @NonNull
    public final ClickableTextView oneLineAGB;

    @NonNull
    public final TextView overviewTitleVip;

    /**
     * bind does not look this up by id: it assigns the root view itself, cast to FrameLayout. It
     * is therefore the same object as rootView and as the result of getRoot, and adding or
     * removing children through it changes the root.
     */
    @NonNull
    public final FrameLayout parent;

    /**
     * Declared as plain View, so bind accepts any view type under this id. The other
     * partialWidthLine fields and the wholeWidthLine fields are bound the same way.
     */
    @NonNull
    public final View partialWidthLineFour;

    @NonNull
    public final View partialWidthLineOne;

    @NonNull
    public final View partialWidthLineThreeDocument;

    @NonNull
    public final View partialWidthLineThreeDocumentDate;

    @NonNull
    public final View partialWidthLineTwo;

    @NonNull
    public final LinearLayout phoneContainerVip;

    @NonNull
    public final LinearLayout phoneNrCheckBoxContainer;

    @NonNull
    public final LinearLayout phoneNrContainer;

    /**
     * Bound through the platform id android.R.id.progress rather than an R_2 id, so the layout
     * must give this ProgressBar that framework id. vipStartingProgressBar is a separate bar under
     * its own id.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * sCountry and sCountry1 are two independent Spinners under the ids sCountry and sCountry1.
     * Adapters or selections set on one do not carry over to the other.
     */
    @NonNull
    public final Spinner sCountry;

    @NonNull
    public final Spinner sCountry1;

    @NonNull
    public final TextView secondStepRecordingTitle;

    /**
     * Declared as TextView, so only the TextView API is available through this field. The layout
     * element under secondary_button may be any TextView subclass, including a Button, and the
     * cast still passes.
     */
    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final ImageView skipExpiryDateImageView;

    @NonNull
    public final LinearLayout skipExpiryDateLayout;

    @NonNull
    public final Button startidentVip;

    @NonNull
    public final TextView stepIntroText;

    @NonNull
    public final TextView textMobileNr;

    @NonNull
    public final TextView textStepEmail;

    @NonNull
    public final TextView textViewApprovalHelp;

    @NonNull
    public final TextView textViewIdHelp;

    @NonNull
    public final TextView textViewPrivacyPolicy;

    @NonNull
    public final TextView textViewPrivacyPolicyVip;

    @NonNull
    public final TextView textViewTerms;

    @NonNull
    public final TextView textViewTermsOfUse;

    @NonNull
    public final TextView textViewTermsOfUseVip;

    /**
     * Typed as LinearLayout, not TextView, so text cannot be set through this field directly. Any
     * text lives in children, which this binding does not expose under this id.
     */
    @NonNull
    public final LinearLayout titleConsentVip;

    @NonNull
    public final LottieAnimationView tokenRetriesAgentImage;

    @NonNull
    public final LinearLayout tokenRetriesButtonsLayout;

    /**
     * This view and tokenRetriesButtonsLayout are separate LinearLayouts. bind stores both without
     * checking whether one contains the other, because each lookup searches the whole tree under
     * the root.
     */
    @NonNull
    public final LinearLayout tokenRetriesLayout;

    @NonNull
    public final TextView tokenRetriesMessage;

    @NonNull
    public final TextView tokenRetriesTitle;

    @NonNull
    public final LottieAnimationView usedLogo;

    /**
     * Comes from the id vip_starting_progressBar: the underscores are dropped and the capital B of
     * progressBar is kept.
     */
    @NonNull
    public final ProgressBar vipStartingProgressBar;

    /**
     * This field and wholeWidthLineOne, Two and Three are the last group bind looks up. A missing
     * one is reported only after every earlier lookup has succeeded.
     */
    @NonNull
    public final View wholeWidthLineFour;

    @NonNull
    public final View wholeWidthLineOne;

    @NonNull
    public final View wholeWidthLineThree;

    @NonNull
    public final View wholeWidthLineTwo;

    /**
     * Private, and called only from bind, which passes arguments in the same order as these
     * parameters. Many neighbouring parameters share a type such as TextView or LinearLayout, so a
     * reordering would still compile but attach fields to the wrong views. The parameter list, the
     * assignments and the call in bind must therefore change together.
     */
    private ActivityOverviewCheckBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
            @NonNull TextView checkScreenConsentHeader, @NonNull TextView checkScreenConsentHeaderVip,
            @NonNull TextView checkScreenDocumentDateHeader,
            @NonNull LinearLayout checkScreenDocumentDateLayout,
            @NonNull TextView checkScreenDocumentDateNotPresentTextView,
            @NonNull EditText checkScreenDocumentDateText,
            @NonNull TextView checkScreenDocumentDateTextView,
            @NonNull TextView checkScreenDocumentHeader,
            @NonNull LinearLayout checkScreenDocumentLayout,
            @NonNull TextView checkScreenDocumentText, @NonNull TextView checkScreenEMailHeader,
            @NonNull TextView checkScreenEMailHeaderVip,
            @NonNull TextView checkScreenIdentToken,
            @NonNull TextView checkScreenMobileNumberHeader,
            @NonNull TextView checkScreenMobileNumberHeaderVip,
            @NonNull ScrollView checkScreenScrollView,
            @NonNull ScrollView checkScreenScrollViewPlus,
            @NonNull AppCompatCheckBox checkboxConsentVip, @NonNull CheckBox checkboxEmailVip,
            @NonNull AppCompatCheckBox checkboxPhoneVip,
            @NonNull TextView descriptionConsentVip,
            @NonNull TextView descriptionEmailVip,
            @NonNull TextView descriptionPhoneNRVip,
            @NonNull LinearLayout documentLayout,
            @NonNull EditText editTextEmail, @NonNull EditText editTextPhoneNr,
            @NonNull EditText editTextPhoneNrVip, @NonNull EditText editTextemailVip,
            @NonNull LinearLayout emailContainer,
            @NonNull LinearLayout emailContainerVip,
            @NonNull LottieAnimationView idnowLogoRetriesScreen,
            @NonNull ImageView imageViewApproval,
            @NonNull ImageView imageViewEmail,
            @NonNull ImageView imageViewId,
            @NonNull ImageView imageViewMobileNr,
            @NonNull ImageView imageViewRecording,
            @NonNull RelativeLayout layoutOverviewVideoIdent,
            @NonNull RelativeLayout layoutOverviewVideoIdentPlus,
            @NonNull LinearLayout linLayoutApprovalExplanation,
            @NonNull LinearLayout linLayoutIdExplanation,
            @NonNull LinearLayout linLayoutRecordingAgreement, @NonNull Button mainButton,
            @NonNull ClickableTextView oneLineAGB,
            @NonNull TextView overviewTitleVip,
            @NonNull FrameLayout parent, @NonNull View partialWidthLineFour,
            @NonNull View partialWidthLineOne,
            @NonNull View partialWidthLineThreeDocument,
            @NonNull View partialWidthLineThreeDocumentDate,
            @NonNull View partialWidthLineTwo,
            @NonNull LinearLayout phoneContainerVip,
            @NonNull LinearLayout phoneNrCheckBoxContainer,
            @NonNull LinearLayout phoneNrContainer, @NonNull ProgressBar progress,
            @NonNull Spinner sCountry, @NonNull Spinner sCountry1,
            @NonNull TextView secondStepRecordingTitle,
            @NonNull TextView secondaryButton,
            @NonNull ImageView skipExpiryDateImageView,
            @NonNull LinearLayout skipExpiryDateLayout, @NonNull Button startidentVip,
            @NonNull TextView stepIntroText, @NonNull TextView textMobileNr,
            @NonNull TextView textStepEmail,
            @NonNull TextView textViewApprovalHelp,
            @NonNull TextView textViewIdHelp,
            @NonNull TextView textViewPrivacyPolicy,
            @NonNull TextView textViewPrivacyPolicyVip, @NonNull TextView textViewTerms,
            @NonNull TextView textViewTermsOfUse, @NonNull TextView textViewTermsOfUseVip,
            @NonNull LinearLayout titleConsentVip,
            @NonNull LottieAnimationView tokenRetriesAgentImage,
            @NonNull LinearLayout tokenRetriesButtonsLayout,
            @NonNull LinearLayout tokenRetriesLayout, @NonNull TextView tokenRetriesMessage,
            @NonNull TextView tokenRetriesTitle, @NonNull LottieAnimationView usedLogo,
            @NonNull ProgressBar vipStartingProgressBar,
            @NonNull View wholeWidthLineFour,
            @NonNull View wholeWidthLineOne,
            @NonNull View wholeWidthLineThree,
            @NonNull View wholeWidthLineTwo) {
        // Stores the root first. getRoot depends on this field, and the parent field receives the
        // same object again further down.
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.checkScreenConsentHeader = checkScreenConsentHeader;
        this.checkScreenConsentHeaderVip = checkScreenConsentHeaderVip;
        this.checkScreenDocumentDateHeader = checkScreenDocumentDateHeader;
        this.checkScreenDocumentDateLayout = checkScreenDocumentDateLayout;
        this.checkScreenDocumentDateNotPresentTextView = checkScreenDocumentDateNotPresentTextView;
        this.checkScreenDocumentDateText = checkScreenDocumentDateText;
        this.checkScreenDocumentDateTextView = checkScreenDocumentDateTextView;
        this.checkScreenDocumentHeader = checkScreenDocumentHeader;
        this.checkScreenDocumentLayout = checkScreenDocumentLayout;
        this.checkScreenDocumentText = checkScreenDocumentText;
        this.checkScreenEMailHeader = checkScreenEMailHeader;
        this.checkScreenEMailHeaderVip = checkScreenEMailHeaderVip;
        this.checkScreenIdentToken = checkScreenIdentToken;
        this.checkScreenMobileNumberHeader = checkScreenMobileNumberHeader;
        this.checkScreenMobileNumberHeaderVip = checkScreenMobileNumberHeaderVip;
        this.checkScreenScrollView = checkScreenScrollView;
        this.checkScreenScrollViewPlus = checkScreenScrollViewPlus;
        this.checkboxConsentVip = checkboxConsentVip;
        this.checkboxEmailVip = checkboxEmailVip;
        this.checkboxPhoneVip = checkboxPhoneVip;
        this.descriptionConsentVip = descriptionConsentVip;
        this.descriptionEmailVip = descriptionEmailVip;
        this.descriptionPhoneNRVip = descriptionPhoneNRVip;
        this.documentLayout = documentLayout;
        this.editTextEmail = editTextEmail;
        this.editTextPhoneNr = editTextPhoneNr;
        this.editTextPhoneNrVip = editTextPhoneNrVip;
        this.editTextemailVip = editTextemailVip;
        this.emailContainer = emailContainer;
        this.emailContainerVip = emailContainerVip;
        this.idnowLogoRetriesScreen = idnowLogoRetriesScreen;
        this.imageViewApproval = imageViewApproval;
        this.imageViewEmail = imageViewEmail;
        this.imageViewId = imageViewId;
        this.imageViewMobileNr = imageViewMobileNr;
        this.imageViewRecording = imageViewRecording;
        this.layoutOverviewVideoIdent = layoutOverviewVideoIdent;
        this.layoutOverviewVideoIdentPlus = layoutOverviewVideoIdentPlus;
        this.linLayoutApprovalExplanation = linLayoutApprovalExplanation;
        this.linLayoutIdExplanation = linLayoutIdExplanation;
        this.linLayoutRecordingAgreement = linLayoutRecordingAgreement;
        this.mainButton = mainButton;
        this.oneLineAGB = oneLineAGB;
        this.overviewTitleVip = overviewTitleVip;
        // Same object as rootView, because bind passes the cast root for this argument.
        this.parent = parent;
        this.partialWidthLineFour = partialWidthLineFour;
        this.partialWidthLineOne = partialWidthLineOne;
        this.partialWidthLineThreeDocument = partialWidthLineThreeDocument;
        this.partialWidthLineThreeDocumentDate = partialWidthLineThreeDocumentDate;
        this.partialWidthLineTwo = partialWidthLineTwo;
        this.phoneContainerVip = phoneContainerVip;
        this.phoneNrCheckBoxContainer = phoneNrCheckBoxContainer;
        this.phoneNrContainer = phoneNrContainer;
        this.progress = progress;
        this.sCountry = sCountry;
        this.sCountry1 = sCountry1;
        this.secondStepRecordingTitle = secondStepRecordingTitle;
        this.secondaryButton = secondaryButton;
        this.skipExpiryDateImageView = skipExpiryDateImageView;
        this.skipExpiryDateLayout = skipExpiryDateLayout;
        this.startidentVip = startidentVip;
        this.stepIntroText = stepIntroText;
        this.textMobileNr = textMobileNr;
        this.textStepEmail = textStepEmail;
        this.textViewApprovalHelp = textViewApprovalHelp;
        this.textViewIdHelp = textViewIdHelp;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewPrivacyPolicyVip = textViewPrivacyPolicyVip;
        this.textViewTerms = textViewTerms;
        this.textViewTermsOfUse = textViewTermsOfUse;
        this.textViewTermsOfUseVip = textViewTermsOfUseVip;
        this.titleConsentVip = titleConsentVip;
        this.tokenRetriesAgentImage = tokenRetriesAgentImage;
        this.tokenRetriesButtonsLayout = tokenRetriesButtonsLayout;
        this.tokenRetriesLayout = tokenRetriesLayout;
        this.tokenRetriesMessage = tokenRetriesMessage;
        this.tokenRetriesTitle = tokenRetriesTitle;
        this.usedLogo = usedLogo;
        this.vipStartingProgressBar = vipStartingProgressBar;
        this.wholeWidthLineFour = wholeWidthLineFour;
        this.wholeWidthLineOne = wholeWidthLineOne;
        this.wholeWidthLineThree = wholeWidthLineThree;
        this.wholeWidthLineTwo = wholeWidthLineTwo;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers need no
     * cast. The result is the top of the inflated layout, not a child found by id.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false. The inflated root gets no layout
        // params from a container and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, because the attach step calls parent.addView.
     */
    @NonNull
    public static ActivityOverviewCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot, even when attachToParent is true. With false, the
        // inflater returns the layout's own root instead of parent and uses parent only to compute
        // layout params, and that root is what bind needs as its argument.
        View root = inflater.inflate(R_2.layout.activity_overview_check, parent, false);
        // Attaching by hand after inflation lets root keep the layout params computed from parent.
        // Those params are then used by addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws on the first missing view. When attachToParent is true, the root has already
        // been added to parent by the time that happens.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and builds the binding. rootView must be a
     * FrameLayout, since it is cast both for parent and in the final constructor call. Each id
     * must resolve to a view of the declared type.
     */
    @NonNull
    public static ActivityOverviewCheckBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each search, so when a
        // break leaves the block it still names the view that was not found.
        int id;
        // A labelled block used as the single exit for all failures. Every null result breaks out
        // to the error path after the block, and only a run in which every lookup succeeds reaches
        // the return inside it.
        missingId: {
            // Lookups run top to bottom, and only the first missing view is reported. Example: if
            // every id before checkScreenConsentHeader_vip resolves but that one does not, id
            // holds R_2.id.checkScreenConsentHeader_vip when the block exits, and later lookups
            // never run.
            id = R_2.id.buttonNext;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view there has this id. The assignment casts the result to Button, so a view
            // of another type under this id throws ClassCastException here instead of producing
            // the missing-id message.
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R_2.id.checkScreenConsentHeader;
            TextView checkScreenConsentHeader = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenConsentHeader == null) {
                break missingId;
            }

            // The _vip suffix in the id becomes Vip in the local and field name. Only the id
            // constant decides what is looked up, so renaming the field alone changes nothing in
            // the layout.
            id = R_2.id.checkScreenConsentHeader_vip;
            TextView checkScreenConsentHeaderVip = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenConsentHeaderVip == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentDateHeader;
            TextView checkScreenDocumentDateHeader = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentDateHeader == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentDateLayout;
            LinearLayout checkScreenDocumentDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentDateLayout == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentDateNotPresentTextView;
            TextView checkScreenDocumentDateNotPresentTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentDateNotPresentTextView == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentDateText;
            EditText checkScreenDocumentDateText = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentDateText == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentDateTextView;
            TextView checkScreenDocumentDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentDateTextView == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentHeader;
            TextView checkScreenDocumentHeader = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentHeader == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentLayout;
            LinearLayout checkScreenDocumentLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentLayout == null) {
                break missingId;
            }

            id = R_2.id.checkScreenDocumentText;
            TextView checkScreenDocumentText = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenDocumentText == null) {
                break missingId;
            }

            id = R_2.id.checkScreenEMailHeader;
            TextView checkScreenEMailHeader = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenEMailHeader == null) {
                break missingId;
            }

            id = R_2.id.checkScreenEMailHeader_vip;
            TextView checkScreenEMailHeaderVip = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenEMailHeaderVip == null) {
                break missingId;
            }

            id = R_2.id.checkScreenIdentToken;
            TextView checkScreenIdentToken = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenIdentToken == null) {
                break missingId;
            }

            id = R_2.id.checkScreenMobileNumberHeader;
            TextView checkScreenMobileNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenMobileNumberHeader == null) {
                break missingId;
            }

            id = R_2.id.checkScreenMobileNumberHeader_vip;
            TextView checkScreenMobileNumberHeaderVip = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenMobileNumberHeaderVip == null) {
                break missingId;
            }

            id = R_2.id.checkScreenScrollView;
            ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenScrollView == null) {
                break missingId;
            }

            id = R_2.id.checkScreenScrollView_plus;
            ScrollView checkScreenScrollViewPlus = ViewBindings.findChildViewById(rootView, id);
            if (checkScreenScrollViewPlus == null) {
                break missingId;
            }

            // Cast to AppCompatCheckBox by the assignment. A plain CheckBox in the layout under
            // this id would fail the cast, while the email checkbox further down accepts either
            // kind.
            id = R_2.id.checkbox_consent_vip;
            AppCompatCheckBox checkboxConsentVip = ViewBindings.findChildViewById(rootView, id);
            if (checkboxConsentVip == null) {
                break missingId;
            }

            id = R_2.id.checkbox_email_vip;
            CheckBox checkboxEmailVip = ViewBindings.findChildViewById(rootView, id);
            if (checkboxEmailVip == null) {
                break missingId;
            }

            id = R_2.id.checkbox_phone_vip;
            AppCompatCheckBox checkboxPhoneVip = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPhoneVip == null) {
                break missingId;
            }

            id = R_2.id.description_consent_vip;
            TextView descriptionConsentVip = ViewBindings.findChildViewById(rootView, id);
            if (descriptionConsentVip == null) {
                break missingId;
            }

            id = R_2.id.description_email_vip;
            TextView descriptionEmailVip = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEmailVip == null) {
                break missingId;
            }

            id = R_2.id.description_phoneNR_vip;
            TextView descriptionPhoneNRVip = ViewBindings.findChildViewById(rootView, id);
            if (descriptionPhoneNRVip == null) {
                break missingId;
            }

            // A snake-case id whose field name is camel case, documentLayout. It is looked up
            // independently of checkScreenDocumentLayout, even if one sits inside the other.
            id = R_2.id.document_layout;
            LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentLayout == null) {
                break missingId;
            }

            id = R_2.id.editTextEmail;
            EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R_2.id.editTextPhoneNr;
            EditText editTextPhoneNr = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhoneNr == null) {
                break missingId;
            }

            id = R_2.id.editTextPhoneNr_vip;
            EditText editTextPhoneNrVip = ViewBindings.findChildViewById(rootView, id);
            if (editTextPhoneNrVip == null) {
                break missingId;
            }

            id = R_2.id.editTextemail_vip;
            EditText editTextemailVip = ViewBindings.findChildViewById(rootView, id);
            if (editTextemailVip == null) {
                break missingId;
            }

            id = R_2.id.emailContainer;
            LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R_2.id.emailContainer_vip;
            LinearLayout emailContainerVip = ViewBindings.findChildViewById(rootView, id);
            if (emailContainerVip == null) {
                break missingId;
            }

            id = R_2.id.idnow_logo_retries_screen;
            LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, id);
            if (idnowLogoRetriesScreen == null) {
                break missingId;
            }

            id = R_2.id.imageViewApproval;
            ImageView imageViewApproval = ViewBindings.findChildViewById(rootView, id);
            if (imageViewApproval == null) {
                break missingId;
            }

            id = R_2.id.imageViewEmail;
            ImageView imageViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmail == null) {
                break missingId;
            }

            id = R_2.id.imageViewId;
            ImageView imageViewId = ViewBindings.findChildViewById(rootView, id);
            if (imageViewId == null) {
                break missingId;
            }

            id = R_2.id.imageViewMobileNr;
            ImageView imageViewMobileNr = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMobileNr == null) {
                break missingId;
            }

            id = R_2.id.imageViewRecording;
            ImageView imageViewRecording = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRecording == null) {
                break missingId;
            }

            id = R_2.id.layout_overview_video_ident;
            RelativeLayout layoutOverviewVideoIdent = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverviewVideoIdent == null) {
                break missingId;
            }

            id = R_2.id.layout_overview_video_ident_plus;
            RelativeLayout layoutOverviewVideoIdentPlus = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverviewVideoIdentPlus == null) {
                break missingId;
            }

            id = R_2.id.linLayoutApprovalExplanation;
            LinearLayout linLayoutApprovalExplanation = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutApprovalExplanation == null) {
                break missingId;
            }

            id = R_2.id.linLayoutIdExplanation;
            LinearLayout linLayoutIdExplanation = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutIdExplanation == null) {
                break missingId;
            }

            id = R_2.id.linLayoutRecordingAgreement;
            LinearLayout linLayoutRecordingAgreement = ViewBindings.findChildViewById(rootView, id);
            if (linLayoutRecordingAgreement == null) {
                break missingId;
            }

            // Like every lookup, this depends only on the id and the declared type. Moving
            // main_button elsewhere in the layout does not matter as long as it stays under the
            // root.
            id = R_2.id.main_button;
            Button mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            id = R_2.id.oneLineAGB;
            ClickableTextView oneLineAGB = ViewBindings.findChildViewById(rootView, id);
            if (oneLineAGB == null) {
                break missingId;
            }

            id = R_2.id.overview_title_vip;
            TextView overviewTitleVip = ViewBindings.findChildViewById(rootView, id);
            if (overviewTitleVip == null) {
                break missingId;
            }

            // No lookup here: the root itself is reused, cast to FrameLayout. A root of any other
            // type throws ClassCastException at this point, partway through the lookups, instead
            // of reaching the missing-id error.
            FrameLayout parent = (FrameLayout) rootView;

            id = R_2.id.partialWidthLineFour;
            View partialWidthLineFour = ViewBindings.findChildViewById(rootView, id);
            if (partialWidthLineFour == null) {
                break missingId;
            }

            id = R_2.id.partialWidthLineOne;
            View partialWidthLineOne = ViewBindings.findChildViewById(rootView, id);
            if (partialWidthLineOne == null) {
                break missingId;
            }

            id = R_2.id.partialWidthLineThreeDocument;
            View partialWidthLineThreeDocument = ViewBindings.findChildViewById(rootView, id);
            if (partialWidthLineThreeDocument == null) {
                break missingId;
            }

            id = R_2.id.partialWidthLineThreeDocumentDate;
            View partialWidthLineThreeDocumentDate = ViewBindings.findChildViewById(rootView, id);
            if (partialWidthLineThreeDocumentDate == null) {
                break missingId;
            }

            id = R_2.id.partialWidthLineTwo;
            View partialWidthLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (partialWidthLineTwo == null) {
                break missingId;
            }

            id = R_2.id.phoneContainer_vip;
            LinearLayout phoneContainerVip = ViewBindings.findChildViewById(rootView, id);
            if (phoneContainerVip == null) {
                break missingId;
            }

            id = R_2.id.phoneNrCheckBoxContainer;
            LinearLayout phoneNrCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneNrCheckBoxContainer == null) {
                break missingId;
            }

            id = R_2.id.phoneNrContainer;
            LinearLayout phoneNrContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneNrContainer == null) {
                break missingId;
            }

            // The only lookup that uses a framework id. If the layout gives this bar an id of its
            // own instead, bind fails here, and the message names the android progress resource.
            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R_2.id.sCountry;
            Spinner sCountry = ViewBindings.findChildViewById(rootView, id);
            if (sCountry == null) {
                break missingId;
            }

            id = R_2.id.sCountry1;
            Spinner sCountry1 = ViewBindings.findChildViewById(rootView, id);
            if (sCountry1 == null) {
                break missingId;
            }

            id = R_2.id.second_step_recording_title;
            TextView secondStepRecordingTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondStepRecordingTitle == null) {
                break missingId;
            }

            id = R_2.id.secondary_button;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R_2.id.skipExpiryDateImageView;
            ImageView skipExpiryDateImageView = ViewBindings.findChildViewById(rootView, id);
            if (skipExpiryDateImageView == null) {
                break missingId;
            }

            id = R_2.id.skipExpiryDateLayout;
            LinearLayout skipExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (skipExpiryDateLayout == null) {
                break missingId;
            }

            // Comes from the id startident_vip; the field keeps the lower-case i of ident as it
            // stands.
            id = R_2.id.startident_vip;
            Button startidentVip = ViewBindings.findChildViewById(rootView, id);
            if (startidentVip == null) {
                break missingId;
            }

            id = R_2.id.step_intro_text;
            TextView stepIntroText = ViewBindings.findChildViewById(rootView, id);
            if (stepIntroText == null) {
                break missingId;
            }

            id = R_2.id.text_mobile_nr;
            TextView textMobileNr = ViewBindings.findChildViewById(rootView, id);
            if (textMobileNr == null) {
                break missingId;
            }

            id = R_2.id.text_step_email;
            TextView textStepEmail = ViewBindings.findChildViewById(rootView, id);
            if (textStepEmail == null) {
                break missingId;
            }

            id = R_2.id.textViewApprovalHelp;
            TextView textViewApprovalHelp = ViewBindings.findChildViewById(rootView, id);
            if (textViewApprovalHelp == null) {
                break missingId;
            }

            id = R_2.id.textViewIdHelp;
            TextView textViewIdHelp = ViewBindings.findChildViewById(rootView, id);
            if (textViewIdHelp == null) {
                break missingId;
            }

            id = R_2.id.textViewPrivacyPolicy;
            TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrivacyPolicy == null) {
                break missingId;
            }

            id = R_2.id.textViewPrivacyPolicy_vip;
            TextView textViewPrivacyPolicyVip = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrivacyPolicyVip == null) {
                break missingId;
            }

            id = R_2.id.textViewTerms;
            TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
            if (textViewTerms == null) {
                break missingId;
            }

            id = R_2.id.textViewTermsOfUse;
            TextView textViewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (textViewTermsOfUse == null) {
                break missingId;
            }

            id = R_2.id.textViewTermsOfUse_vip;
            TextView textViewTermsOfUseVip = ViewBindings.findChildViewById(rootView, id);
            if (textViewTermsOfUseVip == null) {
                break missingId;
            }

            id = R_2.id.title_consent_vip;
            LinearLayout titleConsentVip = ViewBindings.findChildViewById(rootView, id);
            if (titleConsentVip == null) {
                break missingId;
            }

            id = R_2.id.token_retries_agent_image;
            LottieAnimationView tokenRetriesAgentImage = ViewBindings.findChildViewById(rootView, id);
            if (tokenRetriesAgentImage == null) {
                break missingId;
            }

            id = R_2.id.token_retries_buttons_layout;
            LinearLayout tokenRetriesButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tokenRetriesButtonsLayout == null) {
                break missingId;
            }

            id = R_2.id.token_retries_layout;
            LinearLayout tokenRetriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (tokenRetriesLayout == null) {
                break missingId;
            }

            id = R_2.id.token_retries_message;
            TextView tokenRetriesMessage = ViewBindings.findChildViewById(rootView, id);
            if (tokenRetriesMessage == null) {
                break missingId;
            }

            id = R_2.id.token_retries_title;
            TextView tokenRetriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tokenRetriesTitle == null) {
                break missingId;
            }

            id = R_2.id.used_logo;
            LottieAnimationView usedLogo = ViewBindings.findChildViewById(rootView, id);
            if (usedLogo == null) {
                break missingId;
            }

            id = R_2.id.vip_starting_progressBar;
            ProgressBar vipStartingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (vipStartingProgressBar == null) {
                break missingId;
            }

            id = R_2.id.wholeWidthLineFour;
            View wholeWidthLineFour = ViewBindings.findChildViewById(rootView, id);
            if (wholeWidthLineFour == null) {
                break missingId;
            }

            id = R_2.id.wholeWidthLineOne;
            View wholeWidthLineOne = ViewBindings.findChildViewById(rootView, id);
            if (wholeWidthLineOne == null) {
                break missingId;
            }

            id = R_2.id.wholeWidthLineThree;
            View wholeWidthLineThree = ViewBindings.findChildViewById(rootView, id);
            if (wholeWidthLineThree == null) {
                break missingId;
            }

            // Last lookup. Passing it means every required view exists with its declared type,
            // which is the precondition for the return below.
            id = R_2.id.wholeWidthLineTwo;
            View wholeWidthLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (wholeWidthLineTwo == null) {
                break missingId;
            }

            // Reached only after every lookup has returned non-null, which is why all constructor
            // parameters can be NonNull. rootView is cast again here, the same cast already
            // checked when parent was assigned.
            return new ActivityOverviewCheckBinding((FrameLayout) rootView, buttonNext, checkScreenConsentHeader,
                    checkScreenConsentHeaderVip, checkScreenDocumentDateHeader,
                    checkScreenDocumentDateLayout, checkScreenDocumentDateNotPresentTextView,
                    checkScreenDocumentDateText, checkScreenDocumentDateTextView,
                    checkScreenDocumentHeader, checkScreenDocumentLayout, checkScreenDocumentText,
                    checkScreenEMailHeader, checkScreenEMailHeaderVip, checkScreenIdentToken,
                    checkScreenMobileNumberHeader, checkScreenMobileNumberHeaderVip,
                    checkScreenScrollView, checkScreenScrollViewPlus, checkboxConsentVip,
                    checkboxEmailVip, checkboxPhoneVip, descriptionConsentVip, descriptionEmailVip,
                    descriptionPhoneNRVip, documentLayout, editTextEmail, editTextPhoneNr,
                    editTextPhoneNrVip, editTextemailVip, emailContainer, emailContainerVip,
                    idnowLogoRetriesScreen, imageViewApproval, imageViewEmail, imageViewId,
                    imageViewMobileNr, imageViewRecording, layoutOverviewVideoIdent,
                    layoutOverviewVideoIdentPlus, linLayoutApprovalExplanation,
                    linLayoutIdExplanation, linLayoutRecordingAgreement, mainButton, oneLineAGB,
                    overviewTitleVip, parent, partialWidthLineFour, partialWidthLineOne,
                    partialWidthLineThreeDocument, partialWidthLineThreeDocumentDate,
                    partialWidthLineTwo, phoneContainerVip, phoneNrCheckBoxContainer,
                    phoneNrContainer, progress, sCountry, sCountry1, secondStepRecordingTitle,
                    secondaryButton, skipExpiryDateImageView, skipExpiryDateLayout,
                    startidentVip, stepIntroText, textMobileNr, textStepEmail,
                    textViewApprovalHelp, textViewIdHelp, textViewPrivacyPolicy,
                    textViewPrivacyPolicyVip, textViewTerms, textViewTermsOfUse,
                    textViewTermsOfUseVip, titleConsentVip, tokenRetriesAgentImage,
                    tokenRetriesButtonsLayout, tokenRetriesLayout, tokenRetriesMessage,
                    tokenRetriesTitle, usedLogo, vipStartingProgressBar, wholeWidthLineFour,
                    wholeWidthLineOne, wholeWidthLineThree, wholeWidthLineTwo);
        }
        // Reachable only through a break, so id is the first id whose lookup failed.
        // getResourceName turns it into the package:type/entry form, so the message names the view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException carrying that resolved name; a layout
        // without main_button, for example, fails with a message ending in main_button's resource
        // name. Nothing is returned, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
