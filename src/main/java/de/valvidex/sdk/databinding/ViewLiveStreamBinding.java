/*
 * Binds the view_live_stream layout to typed fields so callers can reach its widgets and included
 * sub-layouts without repeated id lookups. Callers either inflate the layout through one of the
 * inflate methods, which end in bind, or pass an already-inflated root straight to bind. bind
 * resolves each required view by id under the root, wraps each included layout in its own binding
 * class, and builds one instance whose final fields hold all of these references. The first view
 * that cannot be found stops the lookups and raises a NullPointerException naming that view's
 * resource, so bind returns an instance only when all of its lookups succeeded.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.valvidex.sdk.R;
import de.valvidex.sdk.views.CompleteEsignView;
import de.valvidex.sdk.views.CompleteIdentificationView;
import de.valvidex.sdk.views.ESignatureOverlayView;
import de.valvidex.sdk.views.ExplanationView;

public final class ViewLiveStreamBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes the same object here and in takePhotoLayoutScreen, so
   * both fields refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboveExplanationContainer;

  @NonNull
  public final RelativeLayout audioOnlyView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout buttonHolderBottom;

  @NonNull
  public final RelativeLayout buttonHolderTop;

  @NonNull
  public final PreviewView cameraPreview;

  /**
   * This field and the other fields typed as a binding class wrap an included layout rather than a
   * single widget. Their own fields give access to the views inside that layout.
   */
  @NonNull
  public final ChatOverlayButtonBinding chatButtonHolder;

  @NonNull
  public final ChatOverlayBinding chatLayout;

  @NonNull
  public final CompleteEsignView completeESignView;

  @NonNull
  public final CompleteIdentificationView completeIdentificationView;

  @NonNull
  public final TextView connectingWithAgentText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ESignatureOverlayView eSignatureOverlayView;

  @NonNull
  public final RelativeLayout explanationContainer;

  @NonNull
  public final ExplanationView explanationView;

  @NonNull
  public final FrameLayout frameLayoutDescription;

  @NonNull
  public final LinearLayout helperImageContainer;

  @NonNull
  public final LottieAnimationView iconPoweredBy;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout mainlayoutFrame;

  @NonNull
  public final ImageView noVideo;

  @NonNull
  public final Button notifyViaPushSuccessBackButton;

  @NonNull
  public final RelativeLayout notifyViaPushSuccessLayout;

  @NonNull
  public final TextView notifyViaPushSuccessText;

  @NonNull
  public final LinearLayout poweredByView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout publisherView;

  @NonNull
  public final LottieAnimationView spinnerWA;

  @NonNull
  public final RelativeLayout subscriberContainer;

  @NonNull
  public final FrameLayout subscriberLayout;

  @NonNull
  public final RelativeLayout subscriberView;

  /**
   * Not looked up by id: bind casts the root itself to RelativeLayout and stores it here as well
   * as in rootView.
   */
  @NonNull
  public final RelativeLayout takePhotoLayoutScreen;

  @NonNull
  public final AgentFeedbackBinding userAbortFeedbackView;

  @NonNull
  public final VideoIdentPlusBinding videoIdentPlusLayout;

  @NonNull
  public final RetryFlowBinding videoIdentPlusLayoutRetryFlow;

  @NonNull
  public final WaitingListBinding videoIdentPlusLayoutWaitingList;

  @NonNull
  public final VideoIdentPlusStepsBinding videoIdentStepsLayout;

  @NonNull
  public final SelectDocumentBinding videoSelectDocumentLayout;

  @NonNull
  public final ImageView videoSigningMask;

  @NonNull
  public final InsertTanBinding viewInsertTan;

  @NonNull
  public final InsertTanHalfSizeBinding viewInsertTanHalfSize;

  @NonNull
  public final RetrieveTanBinding viewRetrieveTan;

  @NonNull
  public final RetrieveTanHalfSizeBinding viewRetrieveTanHalfSize;

  /**
   * Only stores the references, with no null or type checks of its own; the NonNull annotations
   * are advisory. The non-null guarantee comes from bind, which calls this constructor only after
   * all of its lookups have succeeded. Anyone calling it directly must supply views from the same
   * inflated hierarchy for the fields to stay consistent.
   */
  public ViewLiveStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboveExplanationContainer, @NonNull RelativeLayout audioOnlyView,
      @NonNull ImageView avatar, @NonNull RelativeLayout buttonHolderBottom,
      @NonNull RelativeLayout buttonHolderTop, @NonNull PreviewView cameraPreview,
      @NonNull ChatOverlayButtonBinding chatButtonHolder, @NonNull ChatOverlayBinding chatLayout,
      @NonNull CompleteEsignView completeESignView,
      @NonNull CompleteIdentificationView completeIdentificationView,
      @NonNull TextView connectingWithAgentText, @NonNull View dividerView,
      @NonNull ESignatureOverlayView eSignatureOverlayView,
      @NonNull RelativeLayout explanationContainer, @NonNull ExplanationView explanationView,
      @NonNull FrameLayout frameLayoutDescription, @NonNull LinearLayout helperImageContainer,
      @NonNull LottieAnimationView iconPoweredBy, @NonNull ImageView imageViewPhoto,
      @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout mainlayoutFrame,
      @NonNull ImageView noVideo, @NonNull Button notifyViaPushSuccessBackButton,
      @NonNull RelativeLayout notifyViaPushSuccessLayout,
      @NonNull TextView notifyViaPushSuccessText, @NonNull LinearLayout poweredByView,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout publisherView,
      @NonNull LottieAnimationView spinnerWA, @NonNull RelativeLayout subscriberContainer,
      @NonNull FrameLayout subscriberLayout, @NonNull RelativeLayout subscriberView,
      @NonNull RelativeLayout takePhotoLayoutScreen,
      @NonNull AgentFeedbackBinding userAbortFeedbackView,
      @NonNull VideoIdentPlusBinding videoIdentPlusLayout,
      @NonNull RetryFlowBinding videoIdentPlusLayoutRetryFlow,
      @NonNull WaitingListBinding videoIdentPlusLayoutWaitingList,
      @NonNull VideoIdentPlusStepsBinding videoIdentStepsLayout,
      @NonNull SelectDocumentBinding videoSelectDocumentLayout,
      @NonNull ImageView videoSigningMask, @NonNull InsertTanBinding viewInsertTan,
      @NonNull InsertTanHalfSizeBinding viewInsertTanHalfSize,
      @NonNull RetrieveTanBinding viewRetrieveTan,
      @NonNull RetrieveTanHalfSizeBinding viewRetrieveTanHalfSize) {
    // Plain field assignments in parameter order; because all fields are final, an instance never
    // changes which views it points to after construction.
    this.rootView = rootView;
    this.aboveExplanationContainer = aboveExplanationContainer;
    this.audioOnlyView = audioOnlyView;
    this.avatar = avatar;
    this.buttonHolderBottom = buttonHolderBottom;
    this.buttonHolderTop = buttonHolderTop;
    this.cameraPreview = cameraPreview;
    this.chatButtonHolder = chatButtonHolder;
    this.chatLayout = chatLayout;
    this.completeESignView = completeESignView;
    this.completeIdentificationView = completeIdentificationView;
    this.connectingWithAgentText = connectingWithAgentText;
    this.dividerView = dividerView;
    this.eSignatureOverlayView = eSignatureOverlayView;
    this.explanationContainer = explanationContainer;
    this.explanationView = explanationView;
    this.frameLayoutDescription = frameLayoutDescription;
    this.helperImageContainer = helperImageContainer;
    this.iconPoweredBy = iconPoweredBy;
    this.imageViewPhoto = imageViewPhoto;
    this.loadingSpinner = loadingSpinner;
    this.mainlayoutFrame = mainlayoutFrame;
    this.noVideo = noVideo;
    this.notifyViaPushSuccessBackButton = notifyViaPushSuccessBackButton;
    this.notifyViaPushSuccessLayout = notifyViaPushSuccessLayout;
    this.notifyViaPushSuccessText = notifyViaPushSuccessText;
    this.poweredByView = poweredByView;
    this.progressBarLoading = progressBarLoading;
    this.publisherView = publisherView;
    this.spinnerWA = spinnerWA;
    this.subscriberContainer = subscriberContainer;
    this.subscriberLayout = subscriberLayout;
    this.subscriberView = subscriberView;
    this.takePhotoLayoutScreen = takePhotoLayoutScreen;
    this.userAbortFeedbackView = userAbortFeedbackView;
    this.videoIdentPlusLayout = videoIdentPlusLayout;
    this.videoIdentPlusLayoutRetryFlow = videoIdentPlusLayoutRetryFlow;
    this.videoIdentPlusLayoutWaitingList = videoIdentPlusLayoutWaitingList;
    this.videoIdentStepsLayout = videoIdentStepsLayout;
    this.videoSelectDocumentLayout = videoSelectDocumentLayout;
    this.videoSigningMask = videoSigningMask;
    this.viewInsertTan = viewInsertTan;
    this.viewInsertTanHalfSize = viewInsertTanHalfSize;
    this.viewRetrieveTan = viewRetrieveTan;
    this.viewRetrieveTanHalfSize = viewRetrieveTanHalfSize;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout so callers can use layout-specific methods
   * without casting.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Required by the ViewBinding interface; returns the root widened to View, usually the view an
   * activity or fragment sets as its content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches the root to parent, then binds it. If attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. LayoutInflater still uses a non-null parent to build
    // layout parameters for the root, and inflate then always returns the new root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_live_stream, parent, false);
    // Attachment is done by hand after inflation so the returned root is always the layout's own
    // top view, whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw after the root may already have been added to
    // parent, so attaching happens before the lookups succeed.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a binding holding them all. It throws
   * NullPointerException on the first one not found, and ClassCastException if a found view, or
   * the root itself, is not of the declared type. Because findChildViewById is generic, its result
   * is cast implicitly to the declared local type.
   */
  @NonNull
  public static ViewLiveStreamBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, which decides which id the error reports when several views
      // are missing. For example, if both avatar and cameraPreview are absent, the avatar check
      // comes first and breaks out, so the message names avatar and cameraPreview is never
      // checked.
      id = R.id.aboveExplanationContainer;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no child has the id.
      RelativeLayout aboveExplanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboveExplanationContainer == null) {
        break missingId;
      }

      id = R.id.audioOnlyView;
      RelativeLayout audioOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (audioOnlyView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonHolderBottom;
      RelativeLayout buttonHolderBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderBottom == null) {
        break missingId;
      }

      id = R.id.buttonHolderTop;
      RelativeLayout buttonHolderTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderTop == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.chatButtonHolder;
      // An included layout is first found as a plain View so that its absence is reported with
      // this outer id before its own binding is built.
      View chatButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonHolder == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the included layout and can throw its own
      // NullPointerException naming an inner id; that exception passes straight out of this
      // method.
      ChatOverlayButtonBinding binding_chatButtonHolder = ChatOverlayButtonBinding.bind(chatButtonHolder);

      id = R.id.chatLayout;
      View chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }
      ChatOverlayBinding binding_chatLayout = ChatOverlayBinding.bind(chatLayout);

      id = R.id.completeESignView;
      CompleteEsignView completeESignView = ViewBindings.findChildViewById(rootView, id);
      if (completeESignView == null) {
        break missingId;
      }

      id = R.id.completeIdentificationView;
      CompleteIdentificationView completeIdentificationView = ViewBindings.findChildViewById(rootView, id);
      if (completeIdentificationView == null) {
        break missingId;
      }

      id = R.id.connecting_with_agent_text;
      TextView connectingWithAgentText = ViewBindings.findChildViewById(rootView, id);
      if (connectingWithAgentText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Kept as a plain View, so any view type with this id is accepted here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.eSignatureOverlayView;
      ESignatureOverlayView eSignatureOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (eSignatureOverlayView == null) {
        break missingId;
      }

      id = R.id.explanationContainer;
      RelativeLayout explanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer == null) {
        break missingId;
      }

      id = R.id.explanationView;
      ExplanationView explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }

      id = R.id.frameLayoutDescription;
      FrameLayout frameLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDescription == null) {
        break missingId;
      }

      id = R.id.helperImageContainer;
      LinearLayout helperImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (helperImageContainer == null) {
        break missingId;
      }

      id = R.id.icon_powered_by;
      LottieAnimationView iconPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (iconPoweredBy == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.mainlayoutFrame;
      FrameLayout mainlayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutFrame == null) {
        break missingId;
      }

      id = R.id.noVideo;
      ImageView noVideo = ViewBindings.findChildViewById(rootView, id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.notifyViaPushSuccessBackButton;
      Button notifyViaPushSuccessBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushSuccessBackButton == null) {
        break missingId;
      }

      id = R.id.notifyViaPushSuccessLayout;
      RelativeLayout notifyViaPushSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushSuccessLayout == null) {
        break missingId;
      }

      id = R.id.notifyViaPushSuccessText;
      TextView notifyViaPushSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (notifyViaPushSuccessText == null) {
        break missingId;
      }

      id = R.id.poweredByView;
      LinearLayout poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.publisherView;
      RelativeLayout publisherView = ViewBindings.findChildViewById(rootView, id);
      if (publisherView == null) {
        break missingId;
      }

      id = R.id.spinnerWA;
      LottieAnimationView spinnerWA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWA == null) {
        break missingId;
      }

      id = R.id.subscriberContainer;
      RelativeLayout subscriberContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriberContainer == null) {
        break missingId;
      }

      id = R.id.subscriberLayout;
      FrameLayout subscriberLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriberLayout == null) {
        break missingId;
      }

      id = R.id.subscriberView;
      RelativeLayout subscriberView = ViewBindings.findChildViewById(rootView, id);
      if (subscriberView == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips the view it starts from. The
      // cast throws ClassCastException if the layout's top view is not a RelativeLayout, and it
      // runs only after the lookups above, so a missing earlier view is reported first.
      RelativeLayout takePhotoLayoutScreen = (RelativeLayout) rootView;

      id = R.id.user_abort_feedback_view;
      View userAbortFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (userAbortFeedbackView == null) {
        break missingId;
      }
      AgentFeedbackBinding binding_userAbortFeedbackView = AgentFeedbackBinding.bind(userAbortFeedbackView);

      // The included layouts below all follow the same two steps: find the include root, break out
      // on null, then wrap it with the matching binding class.
      id = R.id.video_ident_plus_layout;
      View videoIdentPlusLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentPlusLayout == null) {
        break missingId;
      }
      VideoIdentPlusBinding binding_videoIdentPlusLayout = VideoIdentPlusBinding.bind(videoIdentPlusLayout);

      id = R.id.video_ident_plus_layout_retry_flow;
      View videoIdentPlusLayoutRetryFlow = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentPlusLayoutRetryFlow == null) {
        break missingId;
      }
      RetryFlowBinding binding_videoIdentPlusLayoutRetryFlow = RetryFlowBinding.bind(videoIdentPlusLayoutRetryFlow);

      id = R.id.video_ident_plus_layout_waiting_list;
      View videoIdentPlusLayoutWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentPlusLayoutWaitingList == null) {
        break missingId;
      }
      WaitingListBinding binding_videoIdentPlusLayoutWaitingList = WaitingListBinding.bind(videoIdentPlusLayoutWaitingList);

      id = R.id.video_ident_steps_layout;
      View videoIdentStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentStepsLayout == null) {
        break missingId;
      }
      VideoIdentPlusStepsBinding binding_videoIdentStepsLayout = VideoIdentPlusStepsBinding.bind(videoIdentStepsLayout);

      id = R.id.video_select_document_layout;
      View videoSelectDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSelectDocumentLayout == null) {
        break missingId;
      }
      SelectDocumentBinding binding_videoSelectDocumentLayout = SelectDocumentBinding.bind(videoSelectDocumentLayout);

      id = R.id.video_signing_mask;
      ImageView videoSigningMask = ViewBindings.findChildViewById(rootView, id);
      if (videoSigningMask == null) {
        break missingId;
      }

      id = R.id.view_insert_tan;
      View viewInsertTan = ViewBindings.findChildViewById(rootView, id);
      if (viewInsertTan == null) {
        break missingId;
      }
      InsertTanBinding binding_viewInsertTan = InsertTanBinding.bind(viewInsertTan);

      id = R.id.view_insert_tan_half_size;
      View viewInsertTanHalfSize = ViewBindings.findChildViewById(rootView, id);
      if (viewInsertTanHalfSize == null) {
        break missingId;
      }
      InsertTanHalfSizeBinding binding_viewInsertTanHalfSize = InsertTanHalfSizeBinding.bind(viewInsertTanHalfSize);

      id = R.id.view_retrieve_tan;
      View viewRetrieveTan = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveTan == null) {
        break missingId;
      }
      RetrieveTanBinding binding_viewRetrieveTan = RetrieveTanBinding.bind(viewRetrieveTan);

      id = R.id.view_retrieve_tan_half_size;
      View viewRetrieveTanHalfSize = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveTanHalfSize == null) {
        break missingId;
      }
      RetrieveTanHalfSizeBinding binding_viewRetrieveTanHalfSize = RetrieveTanHalfSizeBinding.bind(viewRetrieveTanHalfSize);

      // takePhotoLayoutScreen is passed twice, as the root and as its own field. This return is
      // the only normal exit from the block, so reaching the code after the block means one of the
      // checks broke out.
      return new ViewLiveStreamBinding(takePhotoLayoutScreen, aboveExplanationContainer,
          audioOnlyView, avatar, buttonHolderBottom, buttonHolderTop, cameraPreview,
          binding_chatButtonHolder, binding_chatLayout, completeESignView,
          completeIdentificationView, connectingWithAgentText, dividerView, eSignatureOverlayView,
          explanationContainer, explanationView, frameLayoutDescription, helperImageContainer,
          iconPoweredBy, imageViewPhoto, loadingSpinner, mainlayoutFrame, noVideo,
          notifyViaPushSuccessBackButton, notifyViaPushSuccessLayout, notifyViaPushSuccessText,
          poweredByView, progressBarLoading, publisherView, spinnerWA, subscriberContainer,
          subscriberLayout, subscriberView, takePhotoLayoutScreen, binding_userAbortFeedbackView,
          binding_videoIdentPlusLayout, binding_videoIdentPlusLayoutRetryFlow,
          binding_videoIdentPlusLayoutWaitingList, binding_videoIdentStepsLayout,
          binding_videoSelectDocumentLayout, videoSigningMask, binding_viewInsertTan,
          binding_viewInsertTanHalfSize, binding_viewRetrieveTan, binding_viewRetrieveTanHalfSize);
    }
    // id still holds the value set just before the failed check, so it names the missing view.
    // getResourceName turns it into a readable name of the form package:id/entry, for example
    // ending in id/avatar when avatar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers catching it
    // should expect this message format rather than a real null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
