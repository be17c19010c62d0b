/*
 * Binds an inflated overview layout to typed references, one for each view the screen code uses,
 * and refuses to build the binding unless every one of them is present. Control enters through one
 * of the inflate overloads, or through bind when a view hierarchy already exists. inflate creates
 * the hierarchy and always hands it to bind. bind looks up each required id under the root in a
 * fixed order and stops at the first id it cannot find. It then throws with that id's resource
 * name. When every lookup succeeds, it passes all references to the constructor, which stores them
 * in public final fields that callers read directly.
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

import de.valvidex.sdk.R;
import de.valvidex.sdk.util.ClickableTextView;

/**
 * Holds only references into one view hierarchy and no other state. Every field is public and
 * final, so binding the same layout again means creating a new instance through bind or inflate.
 * Each field is marked non-null, but that guarantee comes from bind checking every lookup, not
 * from the annotations, which are not enforced at runtime.
 */
public final class OverviewCheckBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value returned by both getRoot and getRootFrame. When the
   * instance comes from bind, this is the same object as the parent field, because bind passes the
   * root view for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView checkScreenConsentHeader;

  @NonNull
  public final TextView checkScreenConsentHeaderVip;

  @NonNull
  public final TextView checkScreenDocumentDateHeader;

  @NonNull
  public final LinearLayout checkScreenDocumentDateLayout;

  @NonNull
  public final TextView checkScreenDocumentDateNotPresentTextView;

  /**
   * Typed as EditText, so the view found under this id must be an EditText or a subclass.
   * Otherwise the lookup in bind fails with a ClassCastException rather than the missing-view
   * exception.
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
  public final TextView checkScreenEMailHeaderVip;

  @NonNull
  public final TextView checkScreenIdentToken;

  @NonNull
  public final TextView checkScreenMobileNumberHeader;

  @NonNull
  public final TextView checkScreenMobileNumberHeaderVip;

  @NonNull
  public final ScrollView checkScreenScrollView;

  @NonNull
  public final ScrollView checkScreenScrollViewPlus;

  /**
   * Typed as the AppCompat checkbox, unlike checkboxEmailVip, which is a plain CheckBox. Code that
   * needs AppCompat-only methods can call them here without a cast.
   */
  @NonNull
  public final AppCompatCheckBox checkboxConsentVip;

  /**
   * Declared as the framework CheckBox type, so only CheckBox members are reachable through this
   * field, even if the inflated view is a subclass.
   */
  @NonNull
  public final CheckBox checkboxEmailVip;

  @NonNull
  public final AppCompatCheckBox checkboxPhoneVip;

  @NonNull
  public final TextView descriptionConsentVip;

  @NonNull
  public final TextView descriptionEmailVip;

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

  @NonNull
  public final EditText editTextemailVip;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final LinearLayout emailContainerVip;

  /**
   * A Lottie animation view. Starting, stopping and choosing its animation are left to the caller,
   * since the binding only stores the reference.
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

  @NonNull
  public final Button mainButton;

  /**
   * Uses the SDK's own ClickableTextView type, so the layout must declare that class under this
   * id. A plain TextView with the same id would make the typed lookup in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ClickableTextView oneLineAGB;

  @NonNull
  public final TextView overviewTitleVip;

  /**
   * Not looked up by id: bind casts the root view itself to FrameLayout and stores it here. As a
   * result, this field and rootView always refer to the same view for instances made by bind.
   */
  @NonNull
  public final FrameLayout parent;

  /**
   * Declared as a bare View, so any view class under this id satisfies the lookup. Only View
   * methods, such as visibility and layout parameters, are available without a cast.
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
   * Resolved through the platform id android.R.id.progress rather than the SDK's own R class. The
   * layout therefore has to use that framework id for this bar to be found.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * sCountry and sCountry1 are two separate Spinner instances, each bound by its own id. Changing
   * an adapter or selection on one does not affect the other.
   */
  @NonNull
  public final Spinner sCountry;

  @NonNull
  public final Spinner sCountry1;

  @NonNull
  public final TextView secondStepRecordingTitle;

  /**
   * Typed as TextView even though the name suggests a button. Because Button extends TextView, a
   * Button in the layout under this id still binds, but callers see only TextView members.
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

  @NonNull
  public final LinearLayout titleConsentVip;

  /**
   * One of three Lottie views in this binding. Each is bound independently, so a missing one stops
   * bind just like any other required view.
   */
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
  public final LottieAnimationView usedLogo;

  @NonNull
  public final ProgressBar vipStartingProgressBar;

  /**
   * The whole-width lines are bare View references, like the partial-width ones. Any view type
   * under these ids passes the lookup.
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
   * Stores the references exactly as given, without null checks or lookups of its own. A caller
   * that builds an instance directly, instead of going through bind, is responsible for passing
   * the right, non-null views in parameter order. Because many parameters share the same type,
   * swapping two arguments of the same type compiles silently and binds the wrong views.
   */
  public OverviewCheckBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
      @NonNull TextView checkScreenConsentHeader, @NonNull TextView checkScreenConsentHeaderVip,
      @NonNull TextView checkScreenDocumentDateHeader,
      @NonNull LinearLayout checkScreenDocumentDateLayout,
      @NonNull TextView checkScreenDocumentDateNotPresentTextView,
      @NonNull EditText checkScreenDocumentDateText,
      @NonNull TextView checkScreenDocumentDateTextView,
      @NonNull TextView checkScreenDocumentHeader,
      @NonNull LinearLayout checkScreenDocumentLayout,
      @NonNull TextView checkScreenDocumentText, @NonNull TextView checkScreenEMailHeader,
      @NonNull TextView checkScreenEMailHeaderVip, @NonNull TextView checkScreenIdentToken,
      @NonNull TextView checkScreenMobileNumberHeader,
      @NonNull TextView checkScreenMobileNumberHeaderVip,
      @NonNull ScrollView checkScreenScrollView, @NonNull ScrollView checkScreenScrollViewPlus,
      @NonNull AppCompatCheckBox checkboxConsentVip, @NonNull CheckBox checkboxEmailVip,
      @NonNull AppCompatCheckBox checkboxPhoneVip, @NonNull TextView descriptionConsentVip,
      @NonNull TextView descriptionEmailVip, @NonNull TextView descriptionPhoneNRVip,
      @NonNull LinearLayout documentLayout, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPhoneNr, @NonNull EditText editTextPhoneNrVip,
      @NonNull EditText editTextemailVip, @NonNull LinearLayout emailContainer,
      @NonNull LinearLayout emailContainerVip,
      @NonNull LottieAnimationView idnowLogoRetriesScreen, @NonNull ImageView imageViewApproval,
      @NonNull ImageView imageViewEmail, @NonNull ImageView imageViewId,
      @NonNull ImageView imageViewMobileNr, @NonNull ImageView imageViewRecording,
      @NonNull RelativeLayout layoutOverviewVideoIdent,
      @NonNull RelativeLayout layoutOverviewVideoIdentPlus,
      @NonNull LinearLayout linLayoutApprovalExplanation,
      @NonNull LinearLayout linLayoutIdExplanation,
      @NonNull LinearLayout linLayoutRecordingAgreement, @NonNull Button mainButton,
      @NonNull ClickableTextView oneLineAGB, @NonNull TextView overviewTitleVip,
      @NonNull FrameLayout parent, @NonNull View partialWidthLineFour,
      @NonNull View partialWidthLineOne, @NonNull View partialWidthLineThreeDocument,
      @NonNull View partialWidthLineThreeDocumentDate, @NonNull View partialWidthLineTwo,
      @NonNull LinearLayout phoneContainerVip, @NonNull LinearLayout phoneNrCheckBoxContainer,
      @NonNull LinearLayout phoneNrContainer, @NonNull ProgressBar progress, @NonNull Spinner sCountry,
      @NonNull Spinner sCountry1, @NonNull TextView secondStepRecordingTitle,
      @NonNull TextView secondaryButton, @NonNull ImageView skipExpiryDateImageView,
      @NonNull LinearLayout skipExpiryDateLayout, @NonNull Button startidentVip,
      @NonNull TextView stepIntroText, @NonNull TextView textMobileNr,
      @NonNull TextView textStepEmail, @NonNull TextView textViewApprovalHelp,
      @NonNull TextView textViewIdHelp, @NonNull TextView textViewPrivacyPolicy,
      @NonNull TextView textViewPrivacyPolicyVip, @NonNull TextView textViewTerms,
      @NonNull TextView textViewTermsOfUse, @NonNull TextView textViewTermsOfUseVip,
      @NonNull LinearLayout titleConsentVip,
      @NonNull LottieAnimationView tokenRetriesAgentImage,
      @NonNull LinearLayout tokenRetriesButtonsLayout, @NonNull LinearLayout tokenRetriesLayout,
      @NonNull TextView tokenRetriesMessage, @NonNull TextView tokenRetriesTitle,
      @NonNull LottieAnimationView usedLogo, @NonNull ProgressBar vipStartingProgressBar,
      @NonNull View wholeWidthLineFour, @NonNull View wholeWidthLineOne,
      @NonNull View wholeWidthLineThree, @NonNull View wholeWidthLineTwo) {
    // Each assignment runs once. The fields are final, so the references cannot be changed after
    // construction.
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
    // bind passes the root for this parameter too, so after this line parent and rootView point to
    // one object.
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
    // Last assignment. The constructor does nothing else, so a new instance is fully usable as
    // soon as it returns.
    this.wholeWidthLineTwo = wholeWidthLineTwo;
  }

  /**
   * Returns the same object as getRoot, but already typed as FrameLayout. Callers can use
   * FrameLayout methods without casting the result of getRoot.
   */
  @NonNull
  public FrameLayout getRootFrame() {
    return rootView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root. Repeated calls return the
   * same instance and never inflate again.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. The root's layout
   * parameters are therefore not generated from any parent, and the caller must add the returned
   * root to a hierarchy.
   */
  @NonNull
  public static OverviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the code calls parent.addView without a check, so a null parent in that case throws a
   * NullPointerException. When attachToParent is false, parent may be null. If it is given, it
   * only supplies layout parameters for the new root, and the root is not attached.
   */
  @NonNull
  public static OverviewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, whatever the caller asked. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root. That would
    // give bind the wrong view to search and to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_overview_check, parent, false);
    // Attachment is done by hand after inflating, so root keeps pointing at the layout's own root
    // while still ending up inside the caller's parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root. If the layout lacks any required id, the exception
    // from bind reaches the inflate caller, and when attachToParent was true the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing hierarchy without inflating anything. rootView must be a
   * FrameLayout whose descendants carry every required id with a compatible view class. Otherwise
   * bind throws instead of returning.
   */
  @NonNull
  public static OverviewCheckBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. Because each step assigns it before
    // searching, after a break it still names the view that was not found.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out to the error path below,
    // and reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. If several views
      // are missing, fixing that one and running again reveals the next.
      id = R.id.buttonNext;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its result is generic, so if the matching view has an incompatible class,
      // this assignment throws a ClassCastException instead of taking the missing-view path.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search at once. The views already found are discarded, and no
      // partial binding is ever returned.
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.checkScreenConsentHeader;
      TextView checkScreenConsentHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenConsentHeader == null) {
        break missingId;
      }

      // The suffixed and unsuffixed ids are distinct entries, so the regular header and its Vip
      // counterpart must both be present for bind to succeed.
      id = R.id.checkScreenConsentHeader_vip;
      TextView checkScreenConsentHeaderVip = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenConsentHeaderVip == null) {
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

      id = R.id.checkScreenEMailHeader_vip;
      TextView checkScreenEMailHeaderVip = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenEMailHeaderVip == null) {
        break missingId;
      }

      id = R.id.checkScreenIdentToken;
      TextView checkScreenIdentToken = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenIdentToken == null) {
        break missingId;
      }

      id = R.id.checkScreenMobileNumberHeader;
      TextView checkScreenMobileNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenMobileNumberHeader == null) {
        break missingId;
      }

      id = R.id.checkScreenMobileNumberHeader_vip;
      TextView checkScreenMobileNumberHeaderVip = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenMobileNumberHeaderVip == null) {
        break missingId;
      }

      // Both scroll views are required together. A layout variant that drops either one makes bind
      // throw, even if the screen would show only the other.
      id = R.id.checkScreenScrollView;
      ScrollView checkScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollView == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView_plus;
      ScrollView checkScreenScrollViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollViewPlus == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatCheckBox or a subclass, because the typed
      // assignment would otherwise throw a ClassCastException.
      id = R.id.checkbox_consent_vip;
      AppCompatCheckBox checkboxConsentVip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsentVip == null) {
        break missingId;
      }

      // Looked up as a plain CheckBox, so any CheckBox subclass, including the AppCompat one,
      // satisfies this step.
      id = R.id.checkbox_email_vip;
      CheckBox checkboxEmailVip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmailVip == null) {
        break missingId;
      }

      id = R.id.checkbox_phone_vip;
      AppCompatCheckBox checkboxPhoneVip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPhoneVip == null) {
        break missingId;
      }

      id = R.id.description_consent_vip;
      TextView descriptionConsentVip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConsentVip == null) {
        break missingId;
      }

      id = R.id.description_email_vip;
      TextView descriptionEmailVip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmailVip == null) {
        break missingId;
      }

      id = R.id.description_phoneNR_vip;
      TextView descriptionPhoneNRVip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPhoneNRVip == null) {
        break missingId;
      }

      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      // The regular email field and its Vip counterpart are separate lookups. Text entered in one
      // is independent of the other.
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

      id = R.id.editTextPhoneNr_vip;
      EditText editTextPhoneNrVip = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNrVip == null) {
        break missingId;
      }

      id = R.id.editTextemail_vip;
      EditText editTextemailVip = ViewBindings.findChildViewById(rootView, id);
      if (editTextemailVip == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailContainer_vip;
      LinearLayout emailContainerVip = ViewBindings.findChildViewById(rootView, id);
      if (emailContainerVip == null) {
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

      id = R.id.layout_overview_video_ident;
      RelativeLayout layoutOverviewVideoIdent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverviewVideoIdent == null) {
        break missingId;
      }

      id = R.id.layout_overview_video_ident_plus;
      RelativeLayout layoutOverviewVideoIdentPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverviewVideoIdentPlus == null) {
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

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // The lookup is typed to the SDK's ClickableTextView, so the layout must declare that exact
      // class or a subclass under this id.
      id = R.id.oneLineAGB;
      ClickableTextView oneLineAGB = ViewBindings.findChildViewById(rootView, id);
      if (oneLineAGB == null) {
        break missingId;
      }

      id = R.id.overview_title_vip;
      TextView overviewTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitleVip == null) {
        break missingId;
      }

      // The root itself is cast here, in the middle of the lookups, and is not searched for. If
      // the root is not a FrameLayout, this line throws a ClassCastException, unless an earlier
      // lookup already broke out with a missing id.
      FrameLayout parent = (FrameLayout) rootView;

      // The partial-width lines are searched like every other view, even though they are declared
      // as plain View. Only their presence is checked, not their class.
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

      id = R.id.phoneContainer_vip;
      LinearLayout phoneContainerVip = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainerVip == null) {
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

      // Uses the framework id, so a view that declares the SDK-local progress id instead would not
      // be found here, and bind would report this framework id as missing.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sCountry;
      Spinner sCountry = ViewBindings.findChildViewById(rootView, id);
      if (sCountry == null) {
        break missingId;
      }

      id = R.id.sCountry1;
      Spinner sCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (sCountry1 == null) {
        break missingId;
      }

      id = R.id.second_step_recording_title;
      TextView secondStepRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStepRecordingTitle == null) {
        break missingId;
      }

      // Typed as TextView, so either a TextView or a Button under this id passes. A view outside
      // the TextView family would throw a ClassCastException.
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

      // A Button is required under this id. Using a TextView-only widget here would fail the typed
      // assignment, unlike the looser secondaryButton lookup.
      id = R.id.startident_vip;
      Button startidentVip = ViewBindings.findChildViewById(rootView, id);
      if (startidentVip == null) {
        break missingId;
      }

      id = R.id.step_intro_text;
      TextView stepIntroText = ViewBindings.findChildViewById(rootView, id);
      if (stepIntroText == null) {
        break missingId;
      }

      id = R.id.text_mobile_nr;
      TextView textMobileNr = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNr == null) {
        break missingId;
      }

      id = R.id.text_step_email;
      TextView textStepEmail = ViewBindings.findChildViewById(rootView, id);
      if (textStepEmail == null) {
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

      id = R.id.textViewPrivacyPolicy_vip;
      TextView textViewPrivacyPolicyVip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicyVip == null) {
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

      id = R.id.textViewTermsOfUse_vip;
      TextView textViewTermsOfUseVip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOfUseVip == null) {
        break missingId;
      }

      id = R.id.title_consent_vip;
      LinearLayout titleConsentVip = ViewBindings.findChildViewById(rootView, id);
      if (titleConsentVip == null) {
        break missingId;
      }

      // The Lottie views are required like the rest. A layout that omits an animation view cannot
      // be bound, even if the screen never plays it.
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

      // Lookups continue in the same pattern right up to the last line, so every id in this
      // sequence is mandatory.
      id = R.id.used_logo;
      LottieAnimationView usedLogo = ViewBindings.findChildViewById(rootView, id);
      if (usedLogo == null) {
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

      // Final lookup. Passing this check means every required view was found and every typed
      // assignment succeeded.
      id = R.id.wholeWidthLineTwo;
      View wholeWidthLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (wholeWidthLineTwo == null) {
        break missingId;
      }

      // Reached only when no lookup failed. Arguments follow the constructor's parameter order
      // exactly, and the root is cast again and passed as both rootView and parent.
      return new OverviewCheckBinding((FrameLayout) rootView, buttonNext, checkScreenConsentHeader,
          checkScreenConsentHeaderVip, checkScreenDocumentDateHeader,
          checkScreenDocumentDateLayout, checkScreenDocumentDateNotPresentTextView,
          checkScreenDocumentDateText, checkScreenDocumentDateTextView, checkScreenDocumentHeader,
          checkScreenDocumentLayout, checkScreenDocumentText, checkScreenEMailHeader,
          checkScreenEMailHeaderVip, checkScreenIdentToken, checkScreenMobileNumberHeader,
          checkScreenMobileNumberHeaderVip, checkScreenScrollView, checkScreenScrollViewPlus,
          checkboxConsentVip, checkboxEmailVip, checkboxPhoneVip, descriptionConsentVip,
          descriptionEmailVip, descriptionPhoneNRVip, documentLayout, editTextEmail,
          editTextPhoneNr, editTextPhoneNrVip, editTextemailVip, emailContainer, emailContainerVip,
          idnowLogoRetriesScreen, imageViewApproval, imageViewEmail, imageViewId,
          imageViewMobileNr, imageViewRecording, layoutOverviewVideoIdent,
          layoutOverviewVideoIdentPlus, linLayoutApprovalExplanation, linLayoutIdExplanation,
          linLayoutRecordingAgreement, mainButton, oneLineAGB, overviewTitleVip, parent,
          partialWidthLineFour, partialWidthLineOne, partialWidthLineThreeDocument,
          partialWidthLineThreeDocumentDate, partialWidthLineTwo, phoneContainerVip,
          phoneNrCheckBoxContainer, phoneNrContainer, progress, sCountry, sCountry1,
          secondStepRecordingTitle, secondaryButton, skipExpiryDateImageView,
          skipExpiryDateLayout, startidentVip, stepIntroText, textMobileNr, textStepEmail,
          textViewApprovalHelp, textViewIdHelp, textViewPrivacyPolicy, textViewPrivacyPolicyVip,
          textViewTerms, textViewTermsOfUse, textViewTermsOfUseVip, titleConsentVip,
          tokenRetriesAgentImage, tokenRetriesButtonsLayout, tokenRetriesLayout,
          tokenRetriesMessage, tokenRetriesTitle, usedLogo, vipStartingProgressBar,
          wholeWidthLineFour, wholeWidthLineOne, wholeWidthLineThree, wholeWidthLineTwo);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into its full resource name, in the package:type/entry form, for example for
    // checkScreenConsentHeader when only buttonNext was found before it. The local variable reuses
    // the label's name, which Java allows, because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure with an exception rather than returning null, so callers never receive a
    // binding with an absent view. The message carries the resource name, which identifies the
    // missing view directly without a numeric id lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
