/*
 * Wraps the views of a user message row in one typed object. inflate builds the row, optionally
 * attaches it to the parent, and hands its root to bind. bind finds the resend button and the
 * message text and keeps them with the root. If either is absent, it throws and names the missing
 * view.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

// View binding for item_conversation_user_message.
public final class ItemConversationUserMessageBinding {
  /**
   * Set only by bind, which casts the inflated root to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  // resend_button
  public final AppCompatImageView resendButton;

  // tv_server_message
  public final AppCompatTextView tvServerMessage;

  private ItemConversationUserMessageBinding(ConstraintLayout rootView,
      AppCompatImageView resendButton, AppCompatTextView tvServerMessage) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.tvServerMessage = tvServerMessage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a parent so the row gets its layout params. It adds the row only when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static ItemConversationUserMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static ItemConversationUserMessageBinding bind(View rootView) {
    int id;
    // resend_button is checked first, so when both views are absent the message names
    // resend_button.
    missingId: {
      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_server_message;
      AppCompatTextView tvServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMessage == null) {
        break missingId;
      }

      return new ItemConversationUserMessageBinding((ConstraintLayout) rootView, resendButton,
          tvServerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
