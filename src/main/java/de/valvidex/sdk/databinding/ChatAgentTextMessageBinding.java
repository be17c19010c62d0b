/*
 * Binds the agent-side chat message layout: a RelativeLayout root with a bubble and two text
 * views, one for the message and one for the time. The inflate methods create the root and pass it
 * to bind, which resolves the three children by ID and fails on the first one that is absent. A
 * caller that already holds an inflated view of this layout can call bind directly instead.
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

public final class ChatAgentTextMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  public ChatAgentTextMessageBinding(@NonNull RelativeLayout rootView,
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
  public static ChatAgentTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAgentTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the view given to bind is the message
    // root itself; parent only shapes layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_chat_agent_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAgentTextMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the lookup that failed; for example, if only timeText is missing, the
    // return is skipped and the message carries timeText's resource name.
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

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ChatAgentTextMessageBinding((RelativeLayout) rootView, bubble, messageText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
