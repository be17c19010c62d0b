/*
 * Binds the self-side chat message layout, which has the same shape as the agent message: a
 * RelativeLayout root with a bubble and two text views for the message and the time. Both inflate
 * methods end in bind, which resolves the three children by ID and returns a binding only if all
 * of them exist, otherwise throwing with the missing ID's name.
 */
package de.valvidex.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.valvidex.sdk.R;

public final class ChatSelfTextMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  public ChatSelfTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull TextView messageText, @NonNull TextView timeText) {
    this.rootLayout = rootView;
    this.bubble = bubble;
    this.messageText = messageText;
    this.timeText = timeText;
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

  @NonNull
  public static ChatSelfTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelfTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; addView below does it on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_self_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelfTextMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run as bubble, messageText, timeText; if bubble is missing, the other two are never
    // looked up and the message names bubble.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a RelativeLayout root.
      return new ChatSelfTextMessageBinding((RelativeLayout) rootView, bubble, messageText,
          timeText);
    }
    // getResourceName maps the ID int to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
