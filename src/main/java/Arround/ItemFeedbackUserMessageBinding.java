/*
 * Binds the item_feedback_user_message layout: a ConstraintLayout root with a loading bar, a
 * resend button and a message text, all required. Only the three-argument inflate exists, so
 * callers must always say whether to attach. bind looks the views up in that order and throws a
 * NullPointerException naming the first missing id.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemFeedbackUserMessageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView resendButton;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ItemFeedbackUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull AppCompatImageView resendButton,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.resendButton = resendButton;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached against the parent's layout params; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_feedback_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserMessageBinding bind(@NonNull View rootView) {
    // Holds the id under test; if tv_message is absent, the first two lookups pass and the
    // exception names tv_message.
    int id;
    missingId: {
      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemFeedbackUserMessageBinding((ConstraintLayout) rootView, loadingBar,
          resendButton, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
