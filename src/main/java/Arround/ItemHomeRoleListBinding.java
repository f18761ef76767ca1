/*
 * Wraps the item_home_role_list layout in a holder with six public final fields for its required
 * children. inflate creates the view tree and hands its root to bind. bind checks each ID in a
 * fixed order and builds the holder through the private constructor only when all six children are
 * found, so callers can use every field without null checks.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ItemHomeRoleListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatButton;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final View lineDot;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvVip;

  private ItemHomeRoleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatButton, @NonNull ImageFilterView cover,
      @NonNull View lineDot, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvVip) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.cover = cover;
    this.lineDot = lineDot;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvVip = tvVip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. Attachment is left to addView,
    // so the layout root, not the parent, is what bind receives. Passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoleListBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // id is updated before every lookup. When a lookup returns null, the break leaves this block
    // with id naming that child, and the holder is not built.
    missingId: {
      id = R.id.chat_button;
      AppCompatImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.line_dot;
      // line_dot is looked up as a plain View, so any view type under that ID is accepted.
      View lineDot = ViewBindings.findChildViewById(rootView, id);
      if (lineDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Example: if chat_button and tv_vip are both absent, the first check breaks out, so
      // chat_button is named. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemHomeRoleListBinding((ConstraintLayout) rootView, chatButton, cover, lineDot,
          tvName, tvTag, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
