/*
 * Binds the chat overlay button layout: a RelativeLayout root with the chat ImageView, an icon
 * FrameLayout, an indicator RelativeLayout and a TextView. inflate creates the tree and hands the
 * root to bind, which resolves the four children by ID. bind throws on the first child that is
 * missing, so a returned binding always holds all four.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class ChatOverlayButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final FrameLayout chatIconLayout;

  @NonNull
  public final RelativeLayout chatIndicatorLayout;

  @NonNull
  public final TextView indicatorTextView;

  public ChatOverlayButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatButton,
      @NonNull FrameLayout chatIconLayout, @NonNull RelativeLayout chatIndicatorLayout,
      @NonNull TextView indicatorTextView) {
    this.rootLayout = rootView;
    this.chatButton = chatButton;
    this.chatIconLayout = chatIconLayout;
    this.chatIndicatorLayout = chatIndicatorLayout;
    this.indicatorTextView = indicatorTextView;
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
   * Delegates with no parent and no attach, leaving the caller to place the returned root in a
   * container.
   */
  @NonNull
  public static ChatOverlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOverlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind;
    // parent, when given, only supplies layout params, and it must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_chat_overlay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOverlayButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Four lookups run in the order chatButton, chatIconLayout, chatIndicatorLayout,
    // indicatorTextView, and a break at any of them leaves id on that one for the message below.
    missingId: {
      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatIconLayout;
      FrameLayout chatIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatIconLayout == null) {
        break missingId;
      }

      id = R.id.chatIndicatorLayout;
      RelativeLayout chatIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorTextView;
      TextView indicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ChatOverlayButtonBinding((RelativeLayout) rootView, chatButton, chatIconLayout,
          chatIndicatorLayout, indicatorTextView);
    }
    // The resource name, rather than the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
