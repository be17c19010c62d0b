/*
 * Holds typed references to the views of the activity_call_quality_check layout so callers reach
 * each view through a field instead of a lookup by ID. The inflate methods build the view tree
 * from that layout and hand its root to bind. bind looks up each required child by resource ID and
 * passes the found views to the constructor, which stores them in public final fields. getRoot
 * returns the top FrameLayout, which callers set as content or add to a parent. A binding belongs
 * to the single view tree it was built from; inflating again yields a new tree and a new binding,
 * and no state is shared between instances.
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

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.CallQualityLightView;
import de.valvidex.sdk.views.LockableScrollView;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. Instances are meant
 * to come from inflate or bind, which guarantee that every reference passed in was actually found
 * in the tree. The class is final, so the lookup and construction rules below cannot be changed by
 * a subclass.
 */
public final class CallQualityCheckBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the object getRoot returns. It is a FrameLayout because bind
   * casts the root view to that type before constructing the binding.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View callQualityActiveView;

  @NonNull
  public final TextView callQualityCheckAudioLabel;

  @NonNull
  public final LinearLayout callQualityCheckAudioLayout;

  @NonNull
  public final TextView callQualityCheckBandwidthLabel;

  @NonNull
  public final LinearLayout callQualityCheckBandwidthLayout;

  @NonNull
  public final LinearLayout callQualityCheckLabelLayout;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so this field and rootView
   * always refer to the same object when built through bind. Changing visibility or children
   * through either field affects both.
   */
  @NonNull
  public final FrameLayout callQualityCheckMainLayout;

  @NonNull
  public final LinearLayout callQualityCheckResultLayout;

  @NonNull
  public final RelativeLayout callQualityCheckRunningLayout;

  /**
   * Typed as the custom LockableScrollView rather than a platform ScrollView. The field name
   * follows the resource ID R.id.callQualityCheckScollView exactly, so code looking it up either
   * way must use that spelling.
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
   * Backed by the underscore-style ID R.id.call_quality_check_vip and mapped here to a camel-case
   * name. It is a platform ScrollView, unlike the LockableScrollView held in
   * callQualityCheckScollView.
   */
  @NonNull
  public final ScrollView callQualityCheckVip;

  @NonNull
  public final ImageView callQualityImageAudio;

  /**
   * The audio, bandwidth and video rows each have a plain ImageView and a LottieAnimationView
   * whose ID carries a _vip suffix. bind requires all six, so the layout must contain both kinds
   * of views for every row, even if only one is visible at a time.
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
   * The three light views are declared in the order One, Three, Two, which sorts by text rather
   * than by number. The constructor and bind keep that same order, and because the arguments are
   * matched by position, swapping two of them would still compile but bind the wrong view.
   */
  @NonNull
  public final CallQualityLightView callQualityLightOne;

  @NonNull
  public final CallQualityLightView callQualityLightThree;

  @NonNull
  public final CallQualityLightView callQualityLightTwo;

  @NonNull
  public final LinearLayout callQualityLights;

  /**
   * A platform ProgressBar, distinct from loaderSpinner, which is a LottieAnimationView. The two
   * fields are not interchangeable without a cast.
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
   * The suggestion boxes are ordered 1, 10, 2 through 9, which is text order. Box10 sits between
   * Box1 and Box2 in the fields, the constructor parameters and the bind lookups, and every call
   * site must keep this exact positional order.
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

  @NonNull
  public final LinearLayout callQualitySuggestionBoxContainer;

  @NonNull
  public final TextView callQualityTitleText;

  /**
   * Backed by R.id.checkScreenScrollView_plus; the suffix after the underscore becomes Plus in the
   * field name.
   */
  @NonNull
  public final ScrollView checkScreenScrollViewPlus;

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

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout goodInternetConnection;

  @NonNull
  public final LottieAnimationView idnowLogoRetriesScreen;

  @NonNull
  public final LinearLayout linearlayoutAfterCQC;

  @NonNull
  public final View linedivider;

  @NonNull
  public final LottieAnimationView loaderSpinner;

  @NonNull
  public final Button mainButton;

  /**
   * bind requires both newCqc and oldCqc, so the layout must contain both containers whichever one
   * is used on screen.
   */
  @NonNull
  public final RelativeLayout newCqc;

  @NonNull
  public final RelativeLayout oldCqc;

  @NonNull
  public final RelativeLayout otherInternetConnection;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  /**
   * Backed by the framework ID android.R.id.progress rather than an ID from this package's R
   * class. A layout element must use that framework ID for bind to find this view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retrycqc;

  /**
   * Typed as TextView, not Button, so only TextView methods are available through this field
   * without a cast.
   */
  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final Button startident;

  @NonNull
  public final LottieAnimationView statusImage;

  @NonNull
  public final LottieAnimationView statusImageGood;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView title;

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
  public final LottieAnimationView usedLogoCqc;

  @NonNull
  public final LottieAnimationView usedLogoCqcOther;

  public CallQualityCheckBinding(@NonNull FrameLayout rootView, @NonNull View callQualityActiveView,
      @NonNull TextView callQualityCheckAudioLabel,
      @NonNull LinearLayout callQualityCheckAudioLayout,
      @NonNull TextView callQualityCheckBandwidthLabel,
      @NonNull LinearLayout callQualityCheckBandwidthLayout,
      @NonNull LinearLayout callQualityCheckLabelLayout,
      @NonNull FrameLayout callQualityCheckMainLayout,
      @NonNull LinearLayout callQualityCheckResultLayout,
      @NonNull RelativeLayout callQualityCheckRunningLayout,
      @NonNull LockableScrollView callQualityCheckScollView,
      @NonNull RelativeLayout callQualityCheckSubscriberView,
      @NonNull TextView callQualityCheckVideoLabel,
      @NonNull LinearLayout callQualityCheckVideoLayout, @NonNull ScrollView callQualityCheckVip,
      @NonNull ImageView callQualityImageAudio, @NonNull LottieAnimationView callQualityImageAudioVip,
      @NonNull ImageView callQualityImageBandwidth,
      @NonNull LottieAnimationView callQualityImageBandwidthVip,
      @NonNull ImageView callQualityImageVideo, @NonNull LottieAnimationView callQualityImageVideoVip,
      @NonNull CallQualityLightView callQualityLightOne,
      @NonNull CallQualityLightView callQualityLightThree,
      @NonNull CallQualityLightView callQualityLightTwo, @NonNull LinearLayout callQualityLights,
      @NonNull ProgressBar callQualityLoadingSpinner, @NonNull TextView callQualityProgressText,
      @NonNull RelativeLayout callQualityPublisherView, @NonNull Button callQualityResultButton,
      @NonNull TextView callQualityResultText, @NonNull TextView callQualityRetryLink,
      @NonNull ProgressBar callQualitySubscriberBar,
      @NonNull TextView callQualitySuggestionBox1, @NonNull TextView callQualitySuggestionBox10,
      @NonNull TextView callQualitySuggestionBox2, @NonNull TextView callQualitySuggestionBox3,
      @NonNull TextView callQualitySuggestionBox4, @NonNull TextView callQualitySuggestionBox5,
      @NonNull TextView callQualitySuggestionBox6, @NonNull TextView callQualitySuggestionBox7,
      @NonNull TextView callQualitySuggestionBox8, @NonNull TextView callQualitySuggestionBox9,
      @NonNull LinearLayout callQualitySuggestionBoxContainer,
      @NonNull TextView callQualityTitleText, @NonNull ScrollView checkScreenScrollViewPlus,
      @NonNull TextView connectionVipDesc, @NonNull TextView connectionVipGood1,
      @NonNull TextView connectionVipGood2, @NonNull TextView connectionVipGood3,
      @NonNull Button connectionVipOtherButton, @NonNull TextView connectionVipOtherDesc1,
      @NonNull TextView connectionVipOtherDesc2, @NonNull TextView connectionVipOtherDesc3,
      @NonNull TextView connectionVipOtherResult, @NonNull TextView connectionVipOtherTitle,
      @NonNull TextView connectionVipStatus, @NonNull TextView connectionVipTitle,
      @NonNull TextView description, @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull LinearLayout documentLayout,
      @NonNull LinearLayout goodInternetConnection,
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
      @NonNull LinearLayout tokenRetriesButtonsLayout,
      @NonNull LinearLayout tokenRetriesLayout, @NonNull TextView tokenRetriesMessage,
      @NonNull TextView tokenRetriesTitle, @NonNull LottieAnimationView usedLogoCqc,
      @NonNull LottieAnimationView usedLogoCqcOther) {
    // Each final field must be assigned exactly once here before the constructor ends; the Java
    // compiler rejects the class if one is missed or assigned twice.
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

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, which Java allows as a covariant
   * override. Callers therefore get FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object held in callQualityCheckMainLayout.
    return rootView;
  }

  /**
   * Convenience form with no parent. Because LayoutInflater receives a null parent, it cannot
   * build LayoutParams for the root element, so the root's layout_ attributes are not applied
   * until the view is later added somewhere.
   */
  @NonNull
  public static CallQualityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attachToParent, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws a NullPointerException before bind runs.
   */
  @NonNull
  public static CallQualityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left off. This lets LayoutInflater create
    // LayoutParams for the root from the parent's type while the code keeps control over whether
    // and when the root is attached.
    View root = inflater.inflate(R.layout.activity_call_quality_check, parent, false);
    // Attachment happens before bind. If bind then throws because a view is missing, the new root
    // has already been added to parent and stays there without a binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same required-view checks as a tree supplied directly
    // to bind.
    return bind(root);
  }

  /**
   * Also usable for a tree inflated elsewhere. rootView must be a FrameLayout, and its descendants
   * must include every required ID. Each lookup searches below rootView, so a required view that
   * is rootView itself cannot be found this way; that is why the main layout is taken by casting
   * rather than by lookup.
   */
  @NonNull
  public static CallQualityCheckBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing ends the lookup and is reported by ID.
    int id;
    // The labeled block is left in only two ways: the return at the end once every view is found,
    // or a break on the first null lookup. After a break, id still holds the ID that failed, which
    // the code after the block turns into the error message.
    missingId: {
      // id is updated before each lookup so that, at any break, it names the lookup that just
      // failed rather than the previous one.
      id = R.id.callQualityActiveView;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, and
      // otherwise searches its descendants. The result type is inferred from the variable, so a
      // view found under this ID but of a different class causes a ClassCastException here, not
      // the missing-view NullPointerException.
      View callQualityActiveView = ViewBindings.findChildViewById(rootView, id);
      // A null result skips all remaining lookups. For example, if this view and
      // callQualityImageVideo were both absent, only this one would appear in the error.
      if (callQualityActiveView == null) {
        break missingId;
      }

      id = R.id.callQualityCheckAudioLabel;
      TextView callQualityCheckAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckAudioLabel == null) {
        break missingId;
      }

      id = R.id.callQualityCheckAudioLayout;
      LinearLayout callQualityCheckAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckAudioLayout == null) {
        break missingId;
      }

      id = R.id.callQualityCheckBandwidthLabel;
      TextView callQualityCheckBandwidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckBandwidthLabel == null) {
        break missingId;
      }

      id = R.id.callQualityCheckBandwidthLayout;
      LinearLayout callQualityCheckBandwidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckBandwidthLayout == null) {
        break missingId;
      }

      id = R.id.callQualityCheckLabelLayout;
      LinearLayout callQualityCheckLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckLabelLayout == null) {
        break missingId;
      }

      // No lookup is needed because the main layout is the root itself. If rootView is not a
      // FrameLayout, the ClassCastException is raised here, and only after the six lookups above
      // have succeeded. A root of another type that lacks callQualityActiveView therefore still
      // reports the missing view first.
      FrameLayout callQualityCheckMainLayout = (FrameLayout) rootView;

      id = R.id.callQualityCheckResultLayout;
      LinearLayout callQualityCheckResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckResultLayout == null) {
        break missingId;
      }

      id = R.id.callQualityCheckRunningLayout;
      RelativeLayout callQualityCheckRunningLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckRunningLayout == null) {
        break missingId;
      }

      id = R.id.callQualityCheckScollView;
      LockableScrollView callQualityCheckScollView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckScollView == null) {
        break missingId;
      }

      id = R.id.callQualityCheckSubscriberView;
      RelativeLayout callQualityCheckSubscriberView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckSubscriberView == null) {
        break missingId;
      }

      id = R.id.callQualityCheckVideoLabel;
      TextView callQualityCheckVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVideoLabel == null) {
        break missingId;
      }

      id = R.id.callQualityCheckVideoLayout;
      LinearLayout callQualityCheckVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVideoLayout == null) {
        break missingId;
      }

      id = R.id.call_quality_check_vip;
      ScrollView callQualityCheckVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityCheckVip == null) {
        break missingId;
      }

      id = R.id.callQualityImageAudio;
      ImageView callQualityImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageAudio == null) {
        break missingId;
      }

      id = R.id.callQualityImageAudio_vip;
      LottieAnimationView callQualityImageAudioVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageAudioVip == null) {
        break missingId;
      }

      id = R.id.callQualityImageBandwidth;
      ImageView callQualityImageBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageBandwidth == null) {
        break missingId;
      }

      id = R.id.callQualityImageBandwidth_vip;
      LottieAnimationView callQualityImageBandwidthVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageBandwidthVip == null) {
        break missingId;
      }

      id = R.id.callQualityImageVideo;
      ImageView callQualityImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageVideo == null) {
        break missingId;
      }

      id = R.id.callQualityImageVideo_vip;
      LottieAnimationView callQualityImageVideoVip = ViewBindings.findChildViewById(rootView, id);
      if (callQualityImageVideoVip == null) {
        break missingId;
      }

      // Lookups follow the text order One, Three, Two. If both Two and Three are missing, the
      // error names callQualityLightThree, because it is checked first.
      id = R.id.callQualityLightOne;
      CallQualityLightView callQualityLightOne = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightOne == null) {
        break missingId;
      }

      id = R.id.callQualityLightThree;
      CallQualityLightView callQualityLightThree = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightThree == null) {
        break missingId;
      }

      id = R.id.callQualityLightTwo;
      CallQualityLightView callQualityLightTwo = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLightTwo == null) {
        break missingId;
      }

      id = R.id.callQualityLights;
      LinearLayout callQualityLights = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLights == null) {
        break missingId;
      }

      id = R.id.callQualityLoadingSpinner;
      ProgressBar callQualityLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callQualityLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.callQualityProgressText;
      TextView callQualityProgressText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityProgressText == null) {
        break missingId;
      }

      id = R.id.callQualityPublisherView;
      RelativeLayout callQualityPublisherView = ViewBindings.findChildViewById(rootView, id);
      if (callQualityPublisherView == null) {
        break missingId;
      }

      id = R.id.callQualityResultButton;
      Button callQualityResultButton = ViewBindings.findChildViewById(rootView, id);
      if (callQualityResultButton == null) {
        break missingId;
      }

      id = R.id.callQualityResultText;
      TextView callQualityResultText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityResultText == null) {
        break missingId;
      }

      id = R.id.callQualityRetryLink;
      TextView callQualityRetryLink = ViewBindings.findChildViewById(rootView, id);
      if (callQualityRetryLink == null) {
        break missingId;
      }

      id = R.id.callQualitySubscriberBar;
      ProgressBar callQualitySubscriberBar = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySubscriberBar == null) {
        break missingId;
      }

      // Box10 is looked up right after Box1. If Box10 and Box5 are both missing, the error names
      // callQualitySuggestionBox10.
      id = R.id.callQualitySuggestionBox1;
      TextView callQualitySuggestionBox1 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox1 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox10;
      TextView callQualitySuggestionBox10 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox10 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox2;
      TextView callQualitySuggestionBox2 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox2 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox3;
      TextView callQualitySuggestionBox3 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox3 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox4;
      TextView callQualitySuggestionBox4 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox4 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox5;
      TextView callQualitySuggestionBox5 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox5 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox6;
      TextView callQualitySuggestionBox6 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox6 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox7;
      TextView callQualitySuggestionBox7 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox7 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox8;
      TextView callQualitySuggestionBox8 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox8 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBox9;
      TextView callQualitySuggestionBox9 = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBox9 == null) {
        break missingId;
      }

      id = R.id.callQualitySuggestionBoxContainer;
      LinearLayout callQualitySuggestionBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (callQualitySuggestionBoxContainer == null) {
        break missingId;
      }

      id = R.id.callQualityTitleText;
      TextView callQualityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (callQualityTitleText == null) {
        break missingId;
      }

      id = R.id.checkScreenScrollView_plus;
      ScrollView checkScreenScrollViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenScrollViewPlus == null) {
        break missingId;
      }

      id = R.id.connection_vip_desc;
      TextView connectionVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipDesc == null) {
        break missingId;
      }

      id = R.id.connection_vip_good_1;
      TextView connectionVipGood1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood1 == null) {
        break missingId;
      }

      id = R.id.connection_vip_good_2;
      TextView connectionVipGood2 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood2 == null) {
        break missingId;
      }

      id = R.id.connection_vip_good_3;
      TextView connectionVipGood3 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipGood3 == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_button;
      Button connectionVipOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherButton == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_desc_1;
      TextView connectionVipOtherDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc1 == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_desc_2;
      TextView connectionVipOtherDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc2 == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_desc_3;
      TextView connectionVipOtherDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherDesc3 == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_result;
      TextView connectionVipOtherResult = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherResult == null) {
        break missingId;
      }

      id = R.id.connection_vip_other_title;
      TextView connectionVipOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipOtherTitle == null) {
        break missingId;
      }

      id = R.id.connection_vip_status;
      TextView connectionVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipStatus == null) {
        break missingId;
      }

      id = R.id.connection_vip_title;
      TextView connectionVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionVipTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.good_internet_connection;
      LinearLayout goodInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (goodInternetConnection == null) {
        break missingId;
      }

      id = R.id.idnow_logo_retries_screen;
      LottieAnimationView idnowLogoRetriesScreen = ViewBindings.findChildViewById(rootView, id);
      if (idnowLogoRetriesScreen == null) {
        break missingId;
      }

      id = R.id.linearlayoutAfterCQC;
      LinearLayout linearlayoutAfterCQC = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAfterCQC == null) {
        break missingId;
      }

      id = R.id.linedivider;
      View linedivider = ViewBindings.findChildViewById(rootView, id);
      if (linedivider == null) {
        break missingId;
      }

      id = R.id.loaderSpinner;
      LottieAnimationView loaderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loaderSpinner == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.new_cqc;
      RelativeLayout newCqc = ViewBindings.findChildViewById(rootView, id);
      if (newCqc == null) {
        break missingId;
      }

      id = R.id.old_cqc;
      RelativeLayout oldCqc = ViewBindings.findChildViewById(rootView, id);
      if (oldCqc == null) {
        break missingId;
      }

      id = R.id.other_internet_connection;
      RelativeLayout otherInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (otherInternetConnection == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      // This is the only lookup using an ID from the android namespace. If this view is missing,
      // the message built below shows a name of the form android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retrycqc;
      Button retrycqc = ViewBindings.findChildViewById(rootView, id);
      if (retrycqc == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.startident;
      Button startident = ViewBindings.findChildViewById(rootView, id);
      if (startident == null) {
        break missingId;
      }

      id = R.id.status_image;
      LottieAnimationView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_image_good;
      LottieAnimationView statusImageGood = ViewBindings.findChildViewById(rootView, id);
      if (statusImageGood == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.used_logo_cqc;
      LottieAnimationView usedLogoCqc = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCqc == null) {
        break missingId;
      }

      // This is the final lookup; passing the check below means every required view was found.
      id = R.id.used_logo_cqc_other;
      LottieAnimationView usedLogoCqcOther = ViewBindings.findChildViewById(rootView, id);
      if (usedLogoCqcOther == null) {
        break missingId;
      }

      // rootView is cast again here, which cannot fail because the same cast already succeeded for
      // callQualityCheckMainLayout. The arguments are matched by position against the constructor,
      // so new or reordered views must be changed in the same place in the fields, the constructor
      // parameters and this call.
      return new CallQualityCheckBinding((FrameLayout) rootView, callQualityActiveView,
          callQualityCheckAudioLabel, callQualityCheckAudioLayout, callQualityCheckBandwidthLabel,
          callQualityCheckBandwidthLayout, callQualityCheckLabelLayout, callQualityCheckMainLayout,
          callQualityCheckResultLayout, callQualityCheckRunningLayout, callQualityCheckScollView,
          callQualityCheckSubscriberView, callQualityCheckVideoLabel, callQualityCheckVideoLayout,
          callQualityCheckVip, callQualityImageAudio, callQualityImageAudioVip,
          callQualityImageBandwidth, callQualityImageBandwidthVip, callQualityImageVideo,
          callQualityImageVideoVip, callQualityLightOne, callQualityLightThree, callQualityLightTwo,
          callQualityLights, callQualityLoadingSpinner, callQualityProgressText,
          callQualityPublisherView, callQualityResultButton, callQualityResultText,
          callQualityRetryLink, callQualitySubscriberBar, callQualitySuggestionBox1,
          callQualitySuggestionBox10, callQualitySuggestionBox2, callQualitySuggestionBox3,
          callQualitySuggestionBox4, callQualitySuggestionBox5, callQualitySuggestionBox6,
          callQualitySuggestionBox7, callQualitySuggestionBox8, callQualitySuggestionBox9,
          callQualitySuggestionBoxContainer, callQualityTitleText, checkScreenScrollViewPlus,
          connectionVipDesc, connectionVipGood1, connectionVipGood2, connectionVipGood3,
          connectionVipOtherButton, connectionVipOtherDesc1, connectionVipOtherDesc2,
          connectionVipOtherDesc3, connectionVipOtherResult, connectionVipOtherTitle,
          connectionVipStatus, connectionVipTitle, description, description1, description2,
          description3, documentLayout, goodInternetConnection, idnowLogoRetriesScreen,
          linearlayoutAfterCQC, linedivider, loaderSpinner, mainButton, newCqc, oldCqc,
          otherInternetConnection, point1, point2, point3, progress, retrycqc, secondaryButton,
          startident, statusImage, statusImageGood, tableLayout, title, tokenRetriesAgentImage,
          tokenRetriesButtonsLayout, tokenRetriesLayout, tokenRetriesMessage, tokenRetriesTitle,
          usedLogoCqc, usedLogoCqcOther);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName returns the
    // package:type/entry form; for example, a missing description2 gives a message ending in the
    // package name followed by :id/description2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it, and no partial binding
    // is returned. A tree from inflate with attachToParent true has already been added to its
    // parent when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
