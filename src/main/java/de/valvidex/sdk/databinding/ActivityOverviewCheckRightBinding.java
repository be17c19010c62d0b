/*
 * Builds one object that holds typed, final references to the root FrameLayout of the
 * activity_overview_check_right layout and to the views inside it that callers use, so callers
 * need no lookups or casts of their own. A caller either lets inflate create the tree and hand its
 * root to bind, or passes an existing root straight to bind. bind searches for each required id in
 * a fixed order, stops at the first it cannot find and throws with that resource's name, so an
 * instance returned by bind holds no null view. The object keeps only these references and does no
 * work after it is built.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;

/**
 * Instances normally come from bind, which finds every view before calling the constructor; the
 * public constructor itself checks nothing.
 */
public final class ActivityOverviewCheckRightBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot and getRootLayout both return it, and bind fills it by casting the
   * view it was given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of two Button fields, with mainButton; they come from different ids (buttonNext and
   * main_button), so they are two different views.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView checkScreenConsentHeader;

  @NonNull
  public final TextView checkScreenDocumentDateHeader;

  @NonNull
  public final LinearLayout checkScreenDocumentDateLayout;

  @NonNull
  public final TextView checkScreenDocumentDateNotPresentTextView;

  /**
   * One of three EditText inputs in this binding, with editTextEmail and editTextPhoneNr; the
   * other text fields are plain TextViews.
   */
  @NonNull
  public final EditText checkScreenDocumentDateText;

  @NonNull
  public final TextView checkScreenDocumentDateTextView;

  @NonNull
  public final TextView checkScreenDocumentHeader;

  @NonNull
  public final LinearLayout checkScreenDocumentLayout;

  @NonNull
  public final TextView checkScreenDocumentText;

  @NonNull
  public final TextView checkScreenEMailHeader;

  @NonNull
  public final TextView checkScreenIdentToken;

  @NonNull
  public final TextView checkScreenIdentTokenLabel;

  @NonNull
  public final TextView checkScreenMobileNumberHeader;

  /**
   * Typed as ScrollView, so callers can call scrollTo or smoothScrollTo on it without a cast.
   */
  @NonNull
  public final ScrollView checkScreenScrollView;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPhoneNr;

  @NonNull
  public final LinearLayout emailCheckBlock;

  @NonNull
  public final LinearLayout emailContainer;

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

  @NonNull
  public final LinearLayout linLayoutApprovalExplanation;

  @NonNull
  public final LinearLayout linLayoutIdExplanation;

  @NonNull
  public final LinearLayout linLayoutRecordingAgreement;

  @NonNull
  public final LinearLayout linearLayoutCheckScreenIdentToken;

  @NonNull
  public final Button mainButton;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a lookup, so
   * changes made through either field affect one FrameLayout.
   */
  @NonNull
  public final FrameLayout parentLayout;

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
  public final LinearLayout phoneNrCheckBoxContainer;

  @NonNull
  public final LinearLayout phoneNrContainer;

  /**
   * Bound from the platform id android.R.id.progress rather than from this package's R class.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as TextView although named like a button, so only the TextView API is available here
   * without a cast.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final ImageView skipExpiryDateImageView;

  @NonNull
  public final LinearLayout skipExpiryDateLayout;

  @NonNull
  public final TextView textViewApprovalHelp;

  @NonNull
  public final TextView textViewIdHelp;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTermsOfUse;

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

  /**
   * The wholeWidthLine and partialWidthLine fields are typed as plain View, so only View methods
   * such as setVisibility apply to them without a cast.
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
   * Only copies each argument into the field of the same name; it neither checks for null nor
   * checks that the views share one tree, and bind does those lookups before calling it.
   */
  public ActivityOverviewCheckRightBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
      @NonNull TextView checkScreenConsentHeader, @NonNull TextView checkScreenDocumentDateHeader,
      @NonNull LinearLayout checkScreenDocumentDateLayout,
      @NonNull TextView checkScreenDocumentDateNotPresentTextView,
      @NonNull EditText checkScreenDocumentDateText,
      @NonNull TextView checkScreenDocumentDateTextView, @NonNull TextView checkScreenDocumentHeader,
      @NonNull LinearLayout checkScreenDocumentLayout, @NonNull TextView checkScreenDocumentText,
      @NonNull TextView checkScreenEMailHeader, @NonNull TextView checkScreenIdentToken,
      @NonNull TextView checkScreenIdentTokenLabel, @NonNull TextView checkScreenMobileNumberHeader,
      @NonNull ScrollView checkScreenScrollView, @NonNull LinearLayout documentLayout,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPhoneNr,
      @NonNull LinearLayout emailCheckBlock, @NonNull LinearLayout emailContainer,
      @NonNull LottieAnimationView idnowLogoRetriesScreen, @NonNull ImageView imageViewApproval,
      @NonNull ImageView imageViewEmail, @NonNull ImageView imageViewId,
      @NonNull ImageView imageViewMobileNr, @NonNull ImageView imageViewRecording,
      @NonNull LinearLayout linLayoutApprovalExplanation,
      @NonNull LinearLayout linLayoutIdExplanation,
      @NonNull LinearLayout linLayoutRecordingAgreement,
      @NonNull LinearLayout linearLayoutCheckScreenIdentToken, @NonNull Button mainButton,
      @NonNull FrameLayout parentLayout, @NonNull View partialWidthLineFour,
      @NonNull View partialWidthLineOne, @NonNull View partialWidthLineThreeDocument,
      @NonNull View partialWidthLineThreeDocumentDate, @NonNull View partialWidthLineTwo,
      @NonNull LinearLayout phoneNrCheckBoxContainer, @NonNull LinearLayout phoneNrContainer,
      @NonNull ProgressBar progress, @NonNull TextView secondaryButton,
      @NonNull ImageView skipExpiryDateImageView, @NonNull LinearLayout skipExpiryDateLayout,
      @NonNull TextView textViewApprovalHelp, @NonNull TextView textViewIdHelp,
      @NonNull TextView textViewPrivacyPolicy, @NonNull TextView textViewTerms,
      @NonNull TextView textViewTermsOfUse, @NonNull LottieAnimationView tokenRetriesAgentImage,
      @NonNull LinearLayout tokenRetriesButtonsLayout, @NonNull LinearLayout tokenRetriesLayout,
      @NonNull TextView tokenRetriesMessage, @NonNull TextView tokenRetriesTitle,
      @NonNull ProgressBar vipStartingProgressBar, @NonNull View wholeWidthLineFour,
      @NonNull View wholeWidthLineOne, @NonNull View wholeWidthLineThree,
      @NonNull View wholeWidthLineTwo) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkScreenConsentHeader = checkScreenConsentHeader;
    this.checkScreenDocumentDateHeader = checkScreenDocumentDateHeader;
    this.checkScreenDocumentDateLayout = checkScreenDocumentDateLayout;
    this.checkScreenDocumentDateNotPresentTextView = checkScreenDocumentDateNotPresentTextView;
    this.checkScreenDocumentDateText = checkScreenDocumentDateText;
    this.checkScreenDocumentDateTextView = checkScreenDocumentDateTextView;
    this.checkScreenDocumentHeader = checkScreenDocumentHeader;
    this.checkScreenDocumentLayout = checkScreenDocumentLayout;
    this.checkScreenDocumentText = checkScreenDocumentText;
    this.checkScreenEMailHeader = checkScreenEMailHeader;
    this.checkScreenIdentToken = checkScreenIdentToken;
    this.checkScreenIdentTokenLabel = checkScreenIdentTokenLabel;
    this.checkScreenMobileNumberHeader = checkScreenMobileNumberHeader;
    this.checkScreenScrollView = checkScreenScrollView;
    this.documentLayout = documentLayout;
    this.editTextEmail = editTextEmail;
    this.editTextPhoneNr = editTextPhoneNr;
    this.emailCheckBlock = emailCheckBlock;
    this.emailContainer = emailContainer;
    this.idnowLogoRetriesScreen = idnowLogoRetriesScreen;
    this.imageViewApproval = imageViewApproval;
    this.imageViewEmail = imageViewEmail;
    this.imageViewId = imageViewId;
    this.imageViewMobileNr = imageViewMobileNr;
    this.imageViewRecording = imageViewRecording;
    this.linLayoutApprovalExplanation = linLayoutApprovalExplanation;
    this.linLayoutIdExplanation = linLayoutIdExplanation;
    this.linLayoutRecordingAgreement = linLayoutRecordingAgreement;
    this.linearLayoutCheckScreenIdentToken = linearLayoutCheckScreenIdentToken;
    this.mainButton = mainButton;
    this.parentLayout = parentLayout;
    this.partialWidthLineFour = partialWidthLineFour;
    this.partialWidthLineOne = partialWidthLineOne;
    this.partialWidthLineThreeDocument = partialWidthLineThreeDocument;
    this.partialWidthLineThreeDocumentDate = partialWidthLineThreeDocumentDate;
    this.partialWidthLineTwo = partialWidthLineTwo;
    this.phoneNrCheckBoxContainer = phoneNrCheckBoxContainer;
    this.phoneNrContainer = phoneNrContainer;
    this.progress = progress;
    this.secondaryButton = secondaryButton;
    this.skipExpiryDateImageView = skipExpiryDateImageView;
    this.skipExpiryDateLayout = skipExpiryDateLayout;
    this.textViewApprovalHelp = textViewApprovalHelp;
    this.textViewIdHelp = textViewIdHelp;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTerms = textViewTerms;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.tokenRetriesAgentImage = tokenRetriesAgentImage;
    this.tokenRetriesButtonsLayout = tokenRetriesButtonsLayout;
    this.tokenRetriesLayout = tokenRetriesLayout;
    this.tokenRetriesMessage = tokenRetriesMessage;
    this.tokenRetriesTitle = tokenRetriesTitle;
    this.vipStartingProgressBar = vipStartingProgressBar;
    this.wholeWidthLineFour = wholeWidthLineFour;
    this.wholeWidthLineOne = wholeWidthLineOne;
    this.wholeWidthLineThree = wholeWidthLineThree;
    this.wholeWidthLineTwo = wholeWidthLineTwo;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Returns the same object as getRoot, typed as FrameLayout so callers can use FrameLayout
    // methods without a cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract with the plain View type; the result is the same FrameLayout
    // that getRootLayout returns.
    return rootView;
  }

  @NonNull
  public static ActivityOverviewCheckRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes,
    // because LayoutInflater needs a parent to build them; they are set only when the view is
    // later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewCheckRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search under the wrong view. Passing parent
    // anyway still lets the inflater build the root's LayoutParams from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_overview_check_right, parent, false);
    // Attaching happens here by hand after inflating, so attachToParent true needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout and that holds, below the root, a view of the
   * matching class for each required id.
   */
  @NonNull
  public static ActivityOverviewCheckRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in the fixed order below and stop at the first failure, so a layout missing
    // several ids reports only the earliest. For example, if editTextEmail is absent but
    // everything before it exists, the first sixteen lookups succeed, the seventeenth breaks, and
    // the message names editTextEmail.
    missingId: {
      id = R.id.buttonNext;
      // ViewBindings.findChildViewById searches below rootView but skips rootView itself, and
      // returns null when nothing matches. Its generic result is cast to Button on assignment, so
      // a view with this id but an unrelated class throws ClassCastException instead of taking the
      // missing-view path.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkScreenConsentHeader;
      TextView checkScreenConsentHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenConsentHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentDateHeader;
      TextView checkScreenDocumentDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentDateHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentDateLayout;
      LinearLayout checkScreenDocumentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentDateLayout == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentDateNotPresentTextView;
      TextView checkScreenDocumentDateNotPresentTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentDateNotPresentTextView == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentDateText;
      EditText checkScreenDocumentDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentDateText == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentDateTextView;
      TextView checkScreenDocumentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentDateTextView == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentHeader;
      TextView checkScreenDocumentHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentLayout;
      LinearLayout checkScreenDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentLayout == null) {
        break missingId;
      }

      id = R.id.checkScreenDocumentText;
      TextView checkScreenDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenDocumentText == null) {
        break missingId;
      }

      id = R.id.checkScreenEMailHeader;
      TextView checkScreenEMailHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenEMailHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenIdentToken;
      TextView checkScreenIdentToken = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenIdentToken == null) {
        break missingId;
      }

      id = R.id.checkScreenIdentTokenLabel;
      TextView checkScreenIdentTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenIdentTokenLabel == null) {
        break missingId;
      }

      id = R.id.checkScreenMobileNumberHeader;
      TextView checkScreenMobileNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenMobileNumberHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView;
      ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollView == null) {
        break missingId;
      }

      // The field is documentLayout but the id is document_layout: lookups go by resource id, so
      // renaming the field changes nothing here, while renaming the id in the layout makes this
      // lookup fail.
      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNr;
      EditText editTextPhoneNr = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNr == null) {
        break missingId;
      }

      id = R.id.emailCheckBlock;
      LinearLayout emailCheckBlock = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBlock == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.idnow_logo_retries_screen;
      LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, id);
      if (idnowLogoRetriesScreen == null) {
        break missingId;
      }

      id = R.id.imageViewApproval;
      ImageView imageViewApproval = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApproval == null) {
        break missingId;
      }

      id = R.id.imageViewEmail;
      ImageView imageViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmail == null) {
        break missingId;
      }

      id = R.id.imageViewId;
      ImageView imageViewId = ViewBindings.findChildViewById(rootView, id);
      if (imageViewId == null) {
        break missingId;
      }

      id = R.id.imageViewMobileNr;
      ImageView imageViewMobileNr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMobileNr == null) {
        break missingId;
      }

      id = R.id.imageViewRecording;
      ImageView imageViewRecording = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecording == null) {
        break missingId;
      }

      id = R.id.linLayoutApprovalExplanation;
      LinearLayout linLayoutApprovalExplanation = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutApprovalExplanation == null) {
        break missingId;
      }

      id = R.id.linLayoutIdExplanation;
      LinearLayout linLayoutIdExplanation = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutIdExplanation == null) {
        break missingId;
      }

      id = R.id.linLayoutRecordingAgreement;
      LinearLayout linLayoutRecordingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutRecordingAgreement == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckScreenIdentToken;
      LinearLayout linearLayoutCheckScreenIdentToken = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckScreenIdentToken == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // No lookup for parentLayout, because findChildViewById never returns rootView itself, so
      // the root is cast directly. A root that is not a FrameLayout throws ClassCastException
      // here, but only after the thirty-one lookups above it all succeed; a missing view among
      // them is reported first.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.partialWidthLineFour;
      View partialWidthLineFour = ViewBindings.findChildViewById(rootView, id);
      if (partialWidthLineFour == null) {
        break missingId;
      }

      id = R.id.partialWidthLineOne;
      View partialWidthLineOne = ViewBindings.findChildViewById(rootView, id);
      if (partialWidthLineOne == null) {
        break missingId;
      }

      id = R.id.partialWidthLineThreeDocument;
      View partialWidthLineThreeDocument = ViewBindings.findChildViewById(rootView, id);
      if (partialWidthLineThreeDocument == null) {
        break missingId;
      }

      id = R.id.partialWidthLineThreeDocumentDate;
      View partialWidthLineThreeDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (partialWidthLineThreeDocumentDate == null) {
        break missingId;
      }

      id = R.id.partialWidthLineTwo;
      View partialWidthLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (partialWidthLineTwo == null) {
        break missingId;
      }

      id = R.id.phoneNrCheckBoxContainer;
      LinearLayout phoneNrCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNrCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.phoneNrContainer;
      LinearLayout phoneNrContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNrContainer == null) {
        break missingId;
      }

      // This id comes from android.R, the platform's own set of ids, not from this package's R, so
      // the layout must give the bar the id @android:id/progress for the lookup to succeed.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Looked up as a TextView, so a Button under this id also passes, because Button extends
      // TextView.
      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.skipExpiryDateImageView;
      ImageView skipExpiryDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (skipExpiryDateImageView == null) {
        break missingId;
      }

      id = R.id.skipExpiryDateLayout;
      LinearLayout skipExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipExpiryDateLayout == null) {
        break missingId;
      }

      id = R.id.textViewApprovalHelp;
      TextView textViewApprovalHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprovalHelp == null) {
        break missingId;
      }

      id = R.id.textViewIdHelp;
      TextView textViewIdHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdHelp == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTermsOfUse;
      TextView textViewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOfUse == null) {
        break missingId;
      }

      id = R.id.token_retries_agent_image;
      LottieAnimationView tokenRetriesAgentImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesAgentImage == null) {
        break missingId;
      }

      id = R.id.token_retries_buttons_layout;
      LinearLayout tokenRetriesButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesButtonsLayout == null) {
        break missingId;
      }

      id = R.id.token_retries_layout;
      LinearLayout tokenRetriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesLayout == null) {
        break missingId;
      }

      id = R.id.token_retries_message;
      TextView tokenRetriesMessage = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesMessage == null) {
        break missingId;
      }

      id = R.id.token_retries_title;
      TextView tokenRetriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenRetriesTitle == null) {
        break missingId;
      }

      id = R.id.vip_starting_progressBar;
      ProgressBar vipStartingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vipStartingProgressBar == null) {
        break missingId;
      }

      id = R.id.wholeWidthLineFour;
      View wholeWidthLineFour = ViewBindings.findChildViewById(rootView, id);
      if (wholeWidthLineFour == null) {
        break missingId;
      }

      id = R.id.wholeWidthLineOne;
      View wholeWidthLineOne = ViewBindings.findChildViewById(rootView, id);
      if (wholeWidthLineOne == null) {
        break missingId;
      }

      id = R.id.wholeWidthLineThree;
      View wholeWidthLineThree = ViewBindings.findChildViewById(rootView, id);
      if (wholeWidthLineThree == null) {
        break missingId;
      }

      // Last of the fifty-seven lookups; only when it succeeds does control reach the constructor
      // call.
      id = R.id.wholeWidthLineTwo;
      View wholeWidthLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (wholeWidthLineTwo == null) {
        break missingId;
      }

      // Passes rootView twice, once as rootView and once as parentLayout, so both fields hold the
      // same FrameLayout. Arguments must follow the constructor's parameter order; the lookup
      // order above only decides which missing id gets reported.
      return new ActivityOverviewCheckRightBinding((FrameLayout) rootView, buttonNext,
          checkScreenConsentHeader, checkScreenDocumentDateHeader, checkScreenDocumentDateLayout,
          checkScreenDocumentDateNotPresentTextView, checkScreenDocumentDateText,
          checkScreenDocumentDateTextView, checkScreenDocumentHeader, checkScreenDocumentLayout,
          checkScreenDocumentText, checkScreenEMailHeader, checkScreenIdentToken,
          checkScreenIdentTokenLabel, checkScreenMobileNumberHeader, checkScreenScrollView,
          documentLayout, editTextEmail, editTextPhoneNr, emailCheckBlock, emailContainer,
          idnowLogoRetriesScreen, imageViewApproval, imageViewEmail, imageViewId, imageViewMobileNr,
          imageViewRecording, linLayoutApprovalExplanation, linLayoutIdExplanation,
          linLayoutRecordingAgreement, linearLayoutCheckScreenIdentToken, mainButton, parentLayout,
          partialWidthLineFour, partialWidthLineOne, partialWidthLineThreeDocument,
          partialWidthLineThreeDocumentDate, partialWidthLineTwo, phoneNrCheckBoxContainer,
          phoneNrContainer, progress, secondaryButton, skipExpiryDateImageView,
          skipExpiryDateLayout, textViewApprovalHelp, textViewIdHelp, textViewPrivacyPolicy,
          textViewTerms, textViewTermsOfUse, tokenRetriesAgentImage, tokenRetriesButtonsLayout,
          tokenRetriesLayout, tokenRetriesMessage, tokenRetriesTitle, vipStartingProgressBar,
          wholeWidthLineFour, wholeWidthLineOne, wholeWidthLineThree, wholeWidthLineTwo);
    }
    // Reached only through a break. getResourceName turns the int id into a string of the form
    // package:type/entry, for example one ending in id/editTextEmail; if these Resources do not
    // know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding; the message joins the fixed prefix with the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
