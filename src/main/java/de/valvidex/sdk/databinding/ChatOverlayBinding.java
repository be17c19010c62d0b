/*
 * Binds the chat overlay layout: a RelativeLayout holding a message ListView, a text input with a
 * send image and its containers, and a group of close-button views. inflate builds the view tree
 * and passes its root to bind. bind looks up eight children by ID in a fixed order and either
 * returns a fully populated holder or throws, naming the first ID it could not find. All fields
 * are final, so one instance stays tied to the tree it was built from.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class ChatOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText chatEditText;

  @NonNull
  public final ListView chatListView;

  @NonNull
  public final RelativeLayout closeButtonContainer;

  @NonNull
  public final FrameLayout closeButtonFrameLayout;

  @NonNull
  public final ImageView closeChatButton;

  @NonNull
  public final ImageView sendMessageImageView;

  @NonNull
  public final LinearLayout sendTextContainer;

  /**
   * Performs no lookups or checks; bind is the route that ensures each argument came from the
   * inflated layout.
   */
  public ChatOverlayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull EditText chatEditText, @NonNull ListView chatListView,
      @NonNull RelativeLayout closeButtonContainer,
      @NonNull FrameLayout closeButtonFrameLayout, @NonNull ImageView closeChatButton,
      @NonNull ImageView sendMessageImageView, @NonNull LinearLayout sendTextContainer) {
    this.rootLayout = rootView;
    this.bottomLayout = bottomLayout;
    this.chatEditText = chatEditText;
    this.chatListView = chatListView;
    this.closeButtonContainer = closeButtonContainer;
    this.closeButtonFrameLayout = closeButtonFrameLayout;
    this.closeChatButton = closeChatButton;
    this.sendMessageImageView = sendMessageImageView;
    this.sendTextContainer = sendTextContainer;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the root's layout params are not built for any container, and the view
   * comes back unattached.
   */
  @NonNull
  public static ChatOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID is reported when several are missing: if both
    // chatListView and sendTextContainer are absent, the message names chatListView, because its
    // break comes first.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatEditText;
      EditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.chatListView;
      ListView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      RelativeLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.closeButtonFrameLayout;
      FrameLayout closeButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.closeChatButton;
      ImageView closeChatButton = ViewBindings.findChildViewById(rootView, id);
      if (closeChatButton == null) {
        break missingId;
      }

      id = R.id.sendMessageImageView;
      ImageView sendMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImageView == null) {
        break missingId;
      }

      id = R.id.sendTextContainer;
      LinearLayout sendTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendTextContainer == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the root to be a RelativeLayout.
      return new ChatOverlayBinding((RelativeLayout) rootView, bottomLayout, chatEditText,
          chatListView, closeButtonContainer, closeButtonFrameLayout, closeChatButton,
          sendMessageImageView, sendTextContainer);
    }
    // Converts the int ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
