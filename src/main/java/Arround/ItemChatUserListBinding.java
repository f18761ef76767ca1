/*
 * Wraps the views of one chat list row in one typed object. inflate builds the row from its layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up eight child
 * views, including the cover and star images, the state icon, the last message, time and name
 * texts, and a message count view. The row is built only when all of them are found, so an adapter
 * can fill every field without null checks. If one is missing, an exception names the first view
 * not found.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

// View binding for item_chat_user_list.
public final class ItemChatUserListBinding {
  /**
   * Row root; bind casts to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass.
   */
  private final LinearLayout rootView;

  // cover
  public final AppCompatImageView cover;

  // item_layout
  public final ConstraintLayout itemLayout;

  // iv_star
  public final AppCompatImageView ivStar;

  // iv_state
  public final AppCompatImageView ivState;

  // tv_last_message
  public final AppCompatTextView tvLastMessage;

  // tv_message_count
  public final View tvMessageCount;

  // tv_time
  public final AppCompatTextView tvTime;

  // tv_user_name
  public final AppCompatTextView tvUserName;

  private ItemChatUserListBinding(LinearLayout rootView, AppCompatImageView cover,
      ConstraintLayout itemLayout, AppCompatImageView ivStar,
      AppCompatImageView ivState, AppCompatTextView tvLastMessage,
      View tvMessageCount, AppCompatTextView tvTime,
      AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cover = cover;
    this.itemLayout = itemLayout;
    this.ivStar = ivStar;
    this.ivState = ivState;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the parent-taking form exists, so every caller passes a container, such as a
   * RecyclerView, and decides whether to attach.
   */
  public static ItemChatUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the row get the parent's layout params yet keeps
    // the returned view as the row root. Adding happens only when the flag is true.
    View root = inflater.inflate(R.layout.item_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static ItemChatUserListBinding bind(View rootView) {
    int id;
    // Each lookup writes id first, so the break leaves the failing id behind. For example, if
    // iv_state is missing, cover, item_layout and iv_star pass, and the thrown message names
    // iv_state.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      AppCompatTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      View tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemChatUserListBinding((LinearLayout) rootView, cover, itemLayout, ivStar,
          ivState, tvLastMessage, tvMessageCount, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
