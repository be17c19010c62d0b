/*
 * Binds the children of the activity_call_quality_check layout to typed, final fields, so callers
 * can reach each child without repeated findViewById calls. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind, and both
 * inflate paths end in bind. bind looks up each required child by resource ID in a fixed order.
 * The first lookup that returns null stops the search and raises a NullPointerException naming
 * that ID. Only when every lookup succeeds does bind call the private constructor, which copies
 * its arguments into the fields, so a built instance never holds a null view.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R_2;
import de.valvidex.sdk.views.CallQualityLightView;
import de.valvidex.sdk.views.LockableScrollView;

/**
 * Holds one reference per required child view plus the root. Instances are immutable and can only
 * be produced by bind, because the constructor is private and every field is final.
 */
public final class ActivityCallQualityCheckBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts the given view to
   * FrameLayout, so a root of any other class fails with a ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only the base View API is reachable without a cast. bind finds it
   * under R_2.id.callQualityActiveView.
   */
  @NonNull
  public final View callQualityActiveView;

  @NonNull
  public final TextView callQualityCheckAudioLabel;

  /**
   * Fields sharing a stem such as Audio, Bandwidth and Video come as separate TextView,
   * LinearLayout, ImageView and LottieAnimationView fields. Each one is found under its own ID and
   * checked on its own.
   */
  @NonNull
  public final LinearLayout callQualityCheckAudioLayout;

  @NonNull
  public final TextView callQualityCheckBandwidthLabel;

  @NonNull
  public final LinearLayout callQualityCheckBandwidthLayout;

  @NonNull
  public final LinearLayout callQualityCheckLabelLayout;

  /**
   * Same object as rootView: bind assigns it by casting the root instead of searching by ID. This
   * field can therefore never be the cause of the missing-ID error.
   */
  @NonNull
  public final FrameLayout callQualityCheckMainLayout;

  @NonNull
  public final LinearLayout callQualityCheckResultLayout;

  @NonNull
  public final RelativeLayout callQualityCheckRunningLayout;

  /**
   * Declared with the module's own LockableScrollView type. A view of a different class under that
   * ID would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LockableScrollView callQualityCheckScollView;

  @NonNull
  public final RelativeLayout callQualityCheckSubscriberView;

  @NonNull
  public final TextView callQualityCheckVideoLabel;

  @NonNull
  public final LinearLayout callQualityCheckVideoLayout;

  /**
   * Filled from the ID call_quality_check_vip. Field names are camel-cased forms of the resource
   * IDs, so search the layout for the underscored ID, not for the field name.
   */
  @NonNull
  public final ScrollView callQualityCheckVip;

  @NonNull
  public final ImageView callQualityImageAudio;

  /**
   * Found under callQualityImageAudio_vip, the ID beside callQualityImageAudio with a _vip suffix.
   * It is a LottieAnimationView, whereas the unsuffixed field is a plain ImageView, so the two
   * need different APIs.
   */
  @NonNull
  public final LottieAnimationView callQualityImageAudioVip;

  @NonNull
  public final ImageView callQualityImageBandwidth;

  @NonNull
  public final LottieAnimationView callQualityImageBandwidthVip;

  @NonNull
  public final ImageView callQualityImageVideo;

  @NonNull
  public final LottieAnimationView callQualityImageVideoVip;

  /**
   * One of three CallQualityLightView fields. They are declared and looked up in alphabetical
   * order, One, Three, Two, and bind checks them in that same order.
   */
  @NonNull
  public final CallQualityLightView callQualityLightOne;

  @NonNull
  public final CallQualityLightView callQualityLightThree;

  @NonNull
  public final CallQualityLightView callQualityLightTwo;

  /**
   * Looked up on its own from the root. bind does not check that the three light views are its
   * children.
   */
  @NonNull
  public final LinearLayout callQualityLights;

  /**
   * A platform ProgressBar. The separate loaderSpinner field is a LottieAnimationView, so code
   * that drives the two needs different APIs.
   */
  @NonNull
  public final ProgressBar callQualityLoadingSpinner;

  @NonNull
  public final TextView callQualityProgressText;

  @NonNull
  public final RelativeLayout callQualityPublisherView;

  @NonNull
  public final Button callQualityResultButton;

  @NonNull
  public final TextView callQualityResultText;

  @NonNull
  public final TextView callQualityRetryLink;

  @NonNull
  public final ProgressBar callQualitySubscriberBar;

  /**
   * The ten suggestion box fields are sorted as text, so Box10 sits between Box1 and Box2. bind
   * checks them in that same order.
   */
  @NonNull
  public final TextView callQualitySuggestionBox1;

  @NonNull
  public final TextView callQualitySuggestionBox10;

  @NonNull
  public final TextView callQualitySuggestionBox2;

  @NonNull
  public final TextView callQualitySuggestionBox3;

  @NonNull
  public final TextView callQualitySuggestionBox4;

  @NonNull
  public final TextView callQualitySuggestionBox5;

  @NonNull
  public final TextView callQualitySuggestionBox6;

  @NonNull
  public final TextView callQualitySuggestionBox7;

  @NonNull
  public final TextView callQualitySuggestionBox8;

  @NonNull
  public final TextView callQualitySuggestionBox9;

  /**
   * Found under its own ID. bind does not verify that the ten suggestion boxes sit inside this
   * container.
   */
  @NonNull
  public final LinearLayout callQualitySuggestionBoxContainer;

  @NonNull
  public final TextView callQualityTitleText;

  /**
   * Filled from checkScreenScrollView_plus, one of two platform ScrollViews in this class. The
   * other is callQualityCheckVip, while callQualityCheckScollView is a LockableScrollView.
   */
  @NonNull
  public final ScrollView checkScreenScrollViewPlus;

  /**
   * First of the connection_vip_* fields, each mapped from an underscored ID such as
   * connection_vip_desc. All of them are TextViews except connectionVipOtherButton, which is a
   * Button.
   */
  @NonNull
  public final TextView connectionVipDesc;

  @NonNull
  public final TextView connectionVipGood1;

  @NonNull
  public final TextView connectionVipGood2;

  @NonNull
  public final TextView connectionVipGood3;

  @NonNull
  public final Button connectionVipOtherButton;

  @NonNull
  public final TextView connectionVipOtherDesc1;

  @NonNull
  public final TextView connectionVipOtherDesc2;

  @NonNull
  public final TextView connectionVipOtherDesc3;

  @NonNull
  public final TextView connectionVipOtherResult;

  @NonNull
  public final TextView connectionVipOtherTitle;

  @NonNull
  public final TextView connectionVipStatus;

  @NonNull
  public final TextView connectionVipTitle;

  /**
   * The four description fields are TextViews whose IDs match their field names exactly:
   * description, description1, description2 and description3.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  /**
   * Mapped from the underscored ID document_layout.
   */
  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout goodInternetConnection;

  @NonNull
  public final LottieAnimationView idnowLogoRetriesScreen;

  /**
   * Its ID is spelled exactly like the field, mixed case included, so no underscore mapping
   * applies.
   */
  @NonNull
  public final LinearLayout linearlayoutAfterCQC;

  /**
   * Typed as plain View, like callQualityActiveView, so it exposes only the base View API.
   */
  @NonNull
  public final View linedivider;

  @NonNull
  public final LottieAnimationView loaderSpinner;

  /**
   * Mapped from main_button.
   */
  @NonNull
  public final Button mainButton;

  /**
   * Mapped from new_cqc. Both this and oldCqc must be present in the layout, because bind treats
   * every field as required.
   */
  @NonNull
  public final RelativeLayout newCqc;

  @NonNull
  public final RelativeLayout oldCqc;

  @NonNull
  public final RelativeLayout otherInternetConnection;

  /**
   * point1 to point3 are TextViews whose IDs match their field names exactly.
   */
  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final ProgressBar progress;

  /**
   * A Button whose ID matches the field name with no underscore mapping, as with startident.
   */
  @NonNull
  public final Button retrycqc;

  /**
   * Mapped from secondary_button and typed as TextView, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final Button startident;

  /**
   * Mapped from status_image. statusImageGood comes from status_image_good, and both are
   * LottieAnimationViews.
   */
  @NonNull
  public final LottieAnimationView statusImage;

  @NonNull
  public final LottieAnimationView statusImageGood;

  /**
   * The one TableLayout in this class; its ID matches the field name.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView title;

  /**
   * The token_retries_* IDs map to five fields: this LottieAnimationView, two LinearLayouts and
   * two TextViews.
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

  /**
   * Mapped from used_logo_cqc. usedLogoCqcOther comes from used_logo_cqc_other, and both are
   * LottieAnimationViews.
   */
  @NonNull
  public final LottieAnimationView usedLogoCqc;

  @NonNull
  public final LottieAnimationView usedLogoCqcOther;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument. The
   * parameter order must match the call in bind exactly. Because many parameters share a type,
   * swapping two of them would still compile and would silently bind the wrong view.
   */
  private ActivityCallQualityCheckBinding(@NonNull FrameLayout rootView,
      @NonNull View callQualityActiveView, @NonNull TextView callQualityCheckAudioLabel,
      @NonNull LinearLayout callQualityCheckAudioLayout,
      @NonNull TextView callQualityCheckBandwidthLabel,
      @NonNull LinearLayout callQualityCheckBandwidthLayout,
      @NonNull LinearLayout callQualityCheckLabelLayout,
      @NonNull FrameLayout callQualityCheckMainLayout,
      @NonNull LinearLayout callQualityCheckResultLayout,
      @NonNull RelativeLayout callQualityCheckRunningLayout,
      @NonNull LockableScrollView callQualityCheckScollView,
      @NonNull RelativeLayout callQualityCheckSubscriberView,
      @NonNull TextView callQualityCheckVideoLabel, @NonNull LinearLayout callQualityCheckVideoLayout,
      @NonNull ScrollView callQualityCheckVip, @NonNull ImageView callQualityImageAudio,
      @NonNull LottieAnimationView callQualityImageAudioVip,
      @NonNull ImageView callQualityImageBandwidth,
      @NonNull LottieAnimationView callQualityImageBandwidthVip,
      @NonNull ImageView callQualityImageVideo,
      @NonNull LottieAnimationView callQualityImageVideoVip,
      @NonNull CallQualityLightView callQualityLightOne,
      @NonNull CallQualityLightView callQualityLightThree,
      @NonNull CallQualityLightView callQualityLightTwo, @NonNull LinearLayout callQualityLights,
      @NonNull ProgressBar callQualityLoadingSpinner, @NonNull TextView callQualityProgressText,
      @NonNull RelativeLayout callQualityPublisherView, @NonNull Button callQualityResultButton,
      @NonNull TextView callQualityResultText, @NonNull TextView callQualityRetryLink,
      @NonNull ProgressBar callQualitySubscriberBar,
      @NonNull TextView callQualitySuggestionBox1,
      @NonNull TextView callQualitySuggestionBox10,
      @NonNull TextView callQualitySuggestionBox2,
      @NonNull TextView callQualitySuggestionBox3,
      @NonNull TextView callQualitySuggestionBox4,
      @NonNull TextView callQualitySuggestionBox5,
      @NonNull TextView callQualitySuggestionBox6,
      @NonNull TextView callQualitySuggestionBox7,
      @NonNull TextView callQualitySuggestionBox8,
      @NonNull TextView callQualitySuggestionBox9,
      @NonNull LinearLayout callQualitySuggestionBoxContainer,
      @NonNull TextView callQualityTitleText, @NonNull ScrollView checkScreenScrollViewPlus,
      @NonNull TextView connectionVipDesc, @NonNull TextView connectionVipGood1,
      @NonNull TextView connectionVipGood2, @NonNull TextView connectionVipGood3,
      @NonNull Button connectionVipOtherButton, @NonNull TextView connectionVipOtherDesc1,
      @NonNull TextView connectionVipOtherDesc2, @NonNull TextView connectionVipOtherDesc3,
      @NonNull TextView connectionVipOtherResult, @NonNull TextView connectionVipOtherTitle,
      @NonNull TextView connectionVipStatus, @NonNull TextView connectionVipTitle,
      @NonNull TextView description, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull TextView description3,
      @NonNull LinearLayout documentLayout, @NonNull LinearLayout goodInternetConnection,
      @NonNull LottieAnimationView idnowLogoRetriesScreen,
      @NonNull LinearLayout linearlayoutAfterCQC, @NonNull View linedivider,
      @NonNull LottieAnimationView loaderSpinner, @NonNull Button mainButton,
      @NonNull RelativeLayout newCqc, @NonNull RelativeLayout oldCqc,
      @NonNull RelativeLayout otherInternetConnection, @NonNull TextView point1,
      @NonNull TextView point2, @NonNull TextView point3, @NonNull ProgressBar progress,
      @NonNull Button retrycqc, @NonNull TextView secondaryButton, @NonNull Button startident,
      @NonNull LottieAnimationView statusImage, @NonNull LottieAnimationView statusImageGood,
      @NonNull TableLayout tableLayout, @NonNull TextView title,
      @NonNull LottieAnimationView tokenRetriesAgentImage,
      @NonNull LinearLayout tokenRetriesButtonsLayout, @NonNull LinearLayout tokenRetriesLayout,
      @NonNull TextView tokenRetriesMessage, @NonNull TextView tokenRetriesTitle,
      @NonNull LottieAnimationView usedLogoCqc, @NonNull LottieAnimationView usedLogoCqcOther) {
    // Plain field assignment with no lookups or checks. All checking happens in bind before this
    // runs.
    this.rootView = rootView;
    this.callQualityActiveView = callQualityActiveView;
    this.callQualityCheckAudioLabel = callQualityCheckAudioLabel;
    this.callQualityCheckAudioLayout = callQualityCheckAudioLayout;
    this.callQualityCheckBandwidthLabel = callQualityCheckBandwidthLabel;
    this.callQualityCheckBandwidthLayout = callQualityCheckBandwidthLayout;
    this.callQualityCheckLabelLayout = callQualityCheckLabelLayout;
    this.callQualityCheckMainLayout = callQualityCheckMainLayout;
    this.callQualityCheckResultLayout = callQualityCheckResultLayout;
    this.callQualityCheckRunningLayout = callQualityCheckRunningLayout;
    this.callQualityCheckScollView = callQualityCheckScollView;
    this.callQualityCheckSubscriberView = callQualityCheckSubscriberView;
    this.callQualityCheckVideoLabel = callQualityCheckVideoLabel;
    this.callQualityCheckVideoLayout = callQualityCheckVideoLayout;
    this.callQualityCheckVip = callQualityCheckVip;
    this.callQualityImageAudio = callQualityImageAudio;
    this.callQualityImageAudioVip = callQualityImageAudioVip;
    this.callQualityImageBandwidth = callQualityImageBandwidth;
    this.callQualityImageBandwidthVip = callQualityImageBandwidthVip;
    this.callQualityImageVideo = callQualityImageVideo;
    this.callQualityImageVideoVip = callQualityImageVideoVip;
    this.callQualityLightOne = callQualityLightOne;
    this.callQualityLightThree = callQualityLightThree;
    this.callQualityLightTwo = callQualityLightTwo;
    this.callQualityLights = callQualityLights;
    this.callQualityLoadingSpinner = callQualityLoadingSpinner;
    this.callQualityProgressText = callQualityProgressText;
    this.callQualityPublisherView = callQualityPublisherView;
    this.callQualityResultButton = callQualityResultButton;
    this.callQualityResultText = callQualityResultText;
    this.callQualityRetryLink = callQualityRetryLink;
    this.callQualitySubscriberBar = callQualitySubscriberBar;
    this.callQualitySuggestionBox1 = callQualitySuggestionBox1;
    this.callQualitySuggestionBox10 = callQualitySuggestionBox10;
    this.callQualitySuggestionBox2 = callQualitySuggestionBox2;
    this.callQualitySuggestionBox3 = callQualitySuggestionBox3;
    this.callQualitySuggestionBox4 = callQualitySuggestionBox4;
    this.callQualitySuggestionBox5 = callQualitySuggestionBox5;
    this.callQualitySuggestionBox6 = callQualitySuggestionBox6;
    this.callQualitySuggestionBox7 = callQualitySuggestionBox7;
    this.callQualitySuggestionBox8 = callQualitySuggestionBox8;
    this.callQualitySuggestionBox9 = callQualitySuggestionBox9;
    this.callQualitySuggestionBoxContainer = callQualitySuggestionBoxContainer;
    this.callQualityTitleText = callQualityTitleText;
    this.checkScreenScrollViewPlus = checkScreenScrollViewPlus;
    this.connectionVipDesc = connectionVipDesc;
    this.connectionVipGood1 = connectionVipGood1;
    this.connectionVipGood2 = connectionVipGood2;
    this.connectionVipGood3 = connectionVipGood3;
    this.connectionVipOtherButton = connectionVipOtherButton;
    this.connectionVipOtherDesc1 = connectionVipOtherDesc1;
    this.connectionVipOtherDesc2 = connectionVipOtherDesc2;
    this.connectionVipOtherDesc3 = connectionVipOtherDesc3;
    this.connectionVipOtherResult = connectionVipOtherResult;
    this.connectionVipOtherTitle = connectionVipOtherTitle;
    this.connectionVipStatus = connectionVipStatus;
    this.connectionVipTitle = connectionVipTitle;
    this.description = description;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.documentLayout = documentLayout;
    this.goodInternetConnection = goodInternetConnection;
    this.idnowLogoRetriesScreen = idnowLogoRetriesScreen;
    this.linearlayoutAfterCQC = linearlayoutAfterCQC;
    this.linedivider = linedivider;
    this.loaderSpinner = loaderSpinner;
    this.mainButton = mainButton;
    this.newCqc = newCqc;
    this.oldCqc = oldCqc;
    this.otherInternetConnection = otherInternetConnection;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.progress = progress;
    this.retrycqc = retrycqc;
    this.secondaryButton = secondaryButton;
    this.startident = startident;
    this.statusImage = statusImage;
    this.statusImageGood = statusImageGood;
    this.tableLayout = tableLayout;
    this.title = title;
    this.tokenRetriesAgentImage = tokenRetriesAgentImage;
    this.tokenRetriesButtonsLayout = tokenRetriesButtonsLayout;
    this.tokenRetriesLayout = tokenRetriesLayout;
    this.tokenRetriesMessage = tokenRetriesMessage;
    this.tokenRetriesTitle = tokenRetriesTitle;
    this.usedLogoCqc = usedLogoCqc;
    this.usedLogoCqcOther = usedLogoCqcOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, narrowed from View in the return type so
    // callers need no cast.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container. The caller must
   * attach the returned root itself, for example through setContentView.
   */
  @NonNull
  public static ActivityCallQualityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination that works without
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. attachToParent true requires a non-null
   * parent, because parent.addView is called directly on it.
   */
  @NonNull
  public static ActivityCallQualityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies LayoutParams. Attaching is done by hand
    // below. This keeps the returned view as the layout root; passing true to the inflater would
    // make it return the parent instead.
    View root = inflater.inflate(R_2.layout.activity_call_quality_check, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it becomes the last child of parent. With a null
      // parent and attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind can still throw if the inflated tree lacks a required ID. When attachToParent was true,
    // the root then stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required ID, such as one inflated elsewhere or set
   * through setContentView. It does not inflate anything itself.
   */
  @NonNull
  public static ActivityCallQualityCheckBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with the failing ID still held in id. The label and the later String share the
    // name missingId without clashing, because labels live in their own namespace.
    missingId: {
      // id is set again before each lookup, so on a break it names exactly the view that was
      // missing. For example, if callQualityActiveView is found but callQualityCheckAudioLabel is
      // not, the exception names the second ID.
      id = R_2.id.callQualityActiveView;
      // findChildViewById returns the match typed by the assignment target. A view of the wrong
      // class under this ID therefore surfaces as a ClassCastException, not as the missing-ID
      // error.
      View callQualityActiveView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityActiveView == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckAudioLabel;
      TextView callQualityCheckAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckAudioLabel == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckAudioLayout;
      LinearLayout callQualityCheckAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckAudioLayout == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckBandwidthLabel;
      TextView callQualityCheckBandwidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckBandwidthLabel == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckBandwidthLayout;
      LinearLayout callQualityCheckBandwidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckBandwidthLayout == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckLabelLayout;
      LinearLayout callQualityCheckLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckLabelLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never triggers the missing-ID path. If the
      // root is not a FrameLayout, this throws a ClassCastException, but only after the six
      // lookups above have succeeded.
      FrameLayout callQualityCheckMainLayout = (FrameLayout) rootView;

      id = R_2.id.callQualityCheckResultLayout;
      LinearLayout callQualityCheckResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckResultLayout == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckRunningLayout;
      RelativeLayout callQualityCheckRunningLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckRunningLayout == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckScollView;
      LockableScrollView callQualityCheckScollView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckScollView == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckSubscriberView;
      RelativeLayout callQualityCheckSubscriberView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckSubscriberView == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckVideoLabel;
      TextView callQualityCheckVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVideoLabel == null) {
        break missingId;
      }

      id = R_2.id.callQualityCheckVideoLayout;
      LinearLayout callQualityCheckVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVideoLayout == null) {
        break missingId;
      }

      // When this lookup fails, the message shows the underscored resource name
      // call_quality_check_vip, not the camel-case local name.
      id = R_2.id.call_quality_check_vip;
      ScrollView callQualityCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVip == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageAudio;
      ImageView callQualityImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageAudio == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageAudio_vip;
      LottieAnimationView callQualityImageAudioVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageAudioVip == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageBandwidth;
      ImageView callQualityImageBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageBandwidth == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageBandwidth_vip;
      LottieAnimationView callQualityImageBandwidthVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageBandwidthVip == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageVideo;
      ImageView callQualityImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageVideo == null) {
        break missingId;
      }

      id = R_2.id.callQualityImageVideo_vip;
      LottieAnimationView callQualityImageVideoVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageVideoVip == null) {
        break missingId;
      }

      // The lights are checked in the order One, Three, Two. If both Two and Three are missing,
      // the error therefore reports Three.
      id = R_2.id.callQualityLightOne;
      CallQualityLightView callQualityLightOne = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightOne == null) {
        break missingId;
      }

      id = R_2.id.callQualityLightThree;
      CallQualityLightView callQualityLightThree = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightThree == null) {
        break missingId;
      }

      id = R_2.id.callQualityLightTwo;
      CallQualityLightView callQualityLightTwo = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightTwo == null) {
        break missingId;
      }

      id = R_2.id.callQualityLights;
      LinearLayout callQualityLights = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLights == null) {
        break missingId;
      }

      id = R_2.id.callQualityLoadingSpinner;
      ProgressBar callQualityLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLoadingSpinner == null) {
        break missingId;
      }

      id = R_2.id.callQualityProgressText;
      TextView callQualityProgressText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityProgressText == null) {
        break missingId;
      }

      id = R_2.id.callQualityPublisherView;
      RelativeLayout callQualityPublisherView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityPublisherView == null) {
        break missingId;
      }

      id = R_2.id.callQualityResultButton;
      Button callQualityResultButton = ViewBindings.findChildViewById(rootView, id);
      if (callQualityResultButton == null) {
        break missingId;
      }

      id = R_2.id.callQualityResultText;
      TextView callQualityResultText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityResultText == null) {
        break missingId;
      }

      id = R_2.id.callQualityRetryLink;
      TextView callQualityRetryLink = ViewBindings.findChildViewById(rootView, id);
      if (callQualityRetryLink == null) {
        break missingId;
      }

      id = R_2.id.callQualitySubscriberBar;
      ProgressBar callQualitySubscriberBar = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySubscriberBar == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox1;
      TextView callQualitySuggestionBox1 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox1 == null) {
        break missingId;
      }

      // Box10 is checked before Box2, so if both are missing the error names Box10.
      id = R_2.id.callQualitySuggestionBox10;
      TextView callQualitySuggestionBox10 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox10 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox2;
      TextView callQualitySuggestionBox2 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox2 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox3;
      TextView callQualitySuggestionBox3 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox3 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox4;
      TextView callQualitySuggestionBox4 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox4 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox5;
      TextView callQualitySuggestionBox5 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox5 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox6;
      TextView callQualitySuggestionBox6 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox6 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox7;
      TextView callQualitySuggestionBox7 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox7 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox8;
      TextView callQualitySuggestionBox8 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox8 == null) {
        break missingId;
      }

      id = R_2.id.callQualitySuggestionBox9;
      TextView callQualitySuggestionBox9 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox9 == null) {
        break missingId;
      }

      // Succeeds or fails independently of the ten box lookups before it; finding the container
      // says nothing about where those boxes sit.
      id = R_2.id.callQualitySuggestionBoxContainer;
      LinearLayout callQualitySuggestionBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBoxContainer == null) {
        break missingId;
      }

      id = R_2.id.callQualityTitleText;
      TextView callQualityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityTitleText == null) {
        break missingId;
      }

      id = R_2.id.checkScreenScrollView_plus;
      ScrollView checkScreenScrollViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollViewPlus == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_desc;
      TextView connectionVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipDesc == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_good_1;
      TextView connectionVipGood1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood1 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_good_2;
      TextView connectionVipGood2 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood2 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_good_3;
      TextView connectionVipGood3 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood3 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_button;
      Button connectionVipOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherButton == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_desc_1;
      TextView connectionVipOtherDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc1 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_desc_2;
      TextView connectionVipOtherDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc2 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_desc_3;
      TextView connectionVipOtherDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc3 == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_result;
      TextView connectionVipOtherResult = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherResult == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_other_title;
      TextView connectionVipOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherTitle == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_status;
      TextView connectionVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipStatus == null) {
        break missingId;
      }

      id = R_2.id.connection_vip_title;
      TextView connectionVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipTitle == null) {
        break missingId;
      }

      id = R_2.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R_2.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R_2.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R_2.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R_2.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R_2.id.good_internet_connection;
      LinearLayout goodInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (goodInternetConnection == null) {
        break missingId;
      }

      id = R_2.id.idnow_logo_retries_screen;
      LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, id);
      if (idnowLogoRetriesScreen == null) {
        break missingId;
      }

      id = R_2.id.linearlayoutAfterCQC;
      LinearLayout linearlayoutAfterCQC = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAfterCQC == null) {
        break missingId;
      }

      // A plain View lookup, so any view class under this ID satisfies it.
      id = R_2.id.linedivider;
      View linedivider = ViewBindings.findChildViewById(rootView, id);
      if (linedivider == null) {
        break missingId;
      }

      id = R_2.id.loaderSpinner;
      LottieAnimationView loaderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loaderSpinner == null) {
        break missingId;
      }

      id = R_2.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R_2.id.new_cqc;
      RelativeLayout newCqc = ViewBindings.findChildViewById(rootView, id);
      if (newCqc == null) {
        break missingId;
      }

      id = R_2.id.old_cqc;
      RelativeLayout oldCqc = ViewBindings.findChildViewById(rootView, id);
      if (oldCqc == null) {
        break missingId;
      }

      id = R_2.id.other_internet_connection;
      RelativeLayout otherInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (otherInternetConnection == null) {
        break missingId;
      }

      id = R_2.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R_2.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R_2.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      // The only platform ID in the chain. If it is missing, the resource name in the error
      // carries the android package rather than this module's package.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R_2.id.retrycqc;
      Button retrycqc = ViewBindings.findChildViewById(rootView, id);
      if (retrycqc == null) {
        break missingId;
      }

      // Assigned to a TextView, so a Button under this ID also passes, since Button extends
      // TextView.
      id = R_2.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R_2.id.startident;
      Button startident = ViewBindings.findChildViewById(rootView, id);
      if (startident == null) {
        break missingId;
      }

      id = R_2.id.status_image;
      LottieAnimationView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R_2.id.status_image_good;
      LottieAnimationView statusImageGood = ViewBindings.findChildViewById(rootView, id);
      if (statusImageGood == null) {
        break missingId;
      }

      id = R_2.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R_2.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R_2.id.used_logo_cqc;
      LottieAnimationView usedLogoCqc = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCqc == null) {
        break missingId;
      }

      id = R_2.id.used_logo_cqc_other;
      LottieAnimationView usedLogoCqcOther = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCqcOther == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null. The root is cast to
      // FrameLayout again for the rootView parameter, and callQualityCheckMainLayout passes that
      // same object a second time.
      return new ActivityCallQualityCheckBinding((FrameLayout) rootView, callQualityActiveView,
          callQualityCheckAudioLabel, callQualityCheckAudioLayout, callQualityCheckBandwidthLabel,
          callQualityCheckBandwidthLayout, callQualityCheckLabelLayout, callQualityCheckMainLayout,
          callQualityCheckResultLayout, callQualityCheckRunningLayout, callQualityCheckScollView,
          callQualityCheckSubscriberView, callQualityCheckVideoLabel, callQualityCheckVideoLayout,
          callQualityCheckVip, callQualityImageAudio, callQualityImageAudioVip,
          callQualityImageBandwidth, callQualityImageBandwidthVip, callQualityImageVideo,
          callQualityImageVideoVip, callQualityLightOne, callQualityLightThree,
          callQualityLightTwo, callQualityLights, callQualityLoadingSpinner,
          callQualityProgressText, callQualityPublisherView, callQualityResultButton,
          callQualityResultText, callQualityRetryLink, callQualitySubscriberBar,
          callQualitySuggestionBox1, callQualitySuggestionBox10, callQualitySuggestionBox2,
          callQualitySuggestionBox3, callQualitySuggestionBox4, callQualitySuggestionBox5,
          callQualitySuggestionBox6, callQualitySuggestionBox7, callQualitySuggestionBox8,
          callQualitySuggestionBox9, callQualitySuggestionBoxContainer, callQualityTitleText,
          checkScreenScrollViewPlus, connectionVipDesc, connectionVipGood1, connectionVipGood2,
          connectionVipGood3, connectionVipOtherButton, connectionVipOtherDesc1,
          connectionVipOtherDesc2, connectionVipOtherDesc3, connectionVipOtherResult,
          connectionVipOtherTitle, connectionVipStatus, connectionVipTitle, description,
          description1, description2, description3, documentLayout, goodInternetConnection,
          idnowLogoRetriesScreen, linearlayoutAfterCQC, linedivider, loaderSpinner, mainButton,
          newCqc, oldCqc, otherInternetConnection, point1, point2, point3, progress, retrycqc,
          secondaryButton, startident, statusImage, statusImageGood, tableLayout, title,
          tokenRetriesAgentImage, tokenRetriesButtonsLayout, tokenRetriesLayout, tokenRetriesMessage,
          tokenRetriesTitle, usedLogoCqc, usedLogoCqcOther);
    }
    // Reachable only through a break, with id holding the failed lookup. getResourceName returns
    // the full package:type/entry form, so the message ends with a name such as one ending in
    // id/callQualityTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised for every missing view, so callers that catch only other
    // exception types will not intercept it. No binding is left half-built, because the
    // constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
