/*
 * Binds the item_recommend_message layout to its single text view. Only the three-argument inflate
 * is offered, so callers always supply a parent, or null, and decide whether to attach. bind
 * throws with the resource name if tv_message is absent.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemRecommendMessageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ItemRecommendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root itself. With attachToParent true
    // the root is added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_recommend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure here reports tv_message.
      id = R.id.tv_message;
      AppCompatTextView tvMessage =
          ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemRecommendMessageBinding((ConstraintLayout) rootView, tvMessage);
    }
    // Names the missing id by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
