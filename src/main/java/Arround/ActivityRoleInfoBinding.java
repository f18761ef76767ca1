/*
 * Binds the activity_role_info layout to typed references for eleven child views: buttons, avatar
 * and gender images, a photo list, a tag flexbox and several text views. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on an already
 * inflated root. bind looks up each child by id in a fixed order and throws with the resource name
 * of the first one it cannot find. An instance only holds the final references it was built with,
 * so it stays valid as long as the inflated view tree does.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityRoleInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView breakUpButton;

  @NonNull
  public final AppCompatTextView clearHistoryButton;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final AppCompatImageView photoSettingButton;

  @NonNull
  public final FlexboxLayout tagBoxLayout;

  @NonNull
  public final AppCompatTextView tvChatTimeInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoto;

  /**
   * Private, so every instance comes from bind, which passes only non-null views found under the
   * same root.
   */
  private ActivityRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView breakUpButton,
      @NonNull AppCompatTextView clearHistoryButton, @NonNull AppCompatImageView ivGender,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull RecyclerView photoRecyclerView,
      @NonNull AppCompatImageView photoSettingButton, @NonNull FlexboxLayout tagBoxLayout,
      @NonNull AppCompatTextView tvChatTimeInfo, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhoto) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.breakUpButton = breakUpButton;
    this.clearHistoryButton = clearHistoryButton;
    this.ivGender = ivGender;
    this.ivUserAvatar = ivUserAvatar;
    this.photoRecyclerView = photoRecyclerView;
    this.photoSettingButton = photoSettingButton;
    this.tagBoxLayout = tagBoxLayout;
    this.tvChatTimeInfo = tvChatTimeInfo;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root that bind needs. The parent is still used to
    // build the root's layout params, and the root is added by hand just below.
    View root = inflater.inflate(R.layout.activity_role_info, parent, false);
    // Attaching needs a non-null parent; passing null with true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in field order. A null result from findChildViewById breaks out with id still set
    // to that view, so only the first missing view is reported.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of yielding null.
      AppCompatImageView backButton =
          ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.break_up_button;
      AppCompatTextView breakUpButton =
          ViewBindings.findChildViewById(rootView, id);
      if (breakUpButton == null) {
        break missingId;
      }

      id = R.id.clear_history_button;
      AppCompatTextView clearHistoryButton =
          ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender =
          ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar =
          ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      RecyclerView photoRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.photo_setting_button;
      AppCompatImageView photoSettingButton =
          ViewBindings.findChildViewById(rootView, id);
      if (photoSettingButton == null) {
        break missingId;
      }

      id = R.id.tag_box_layout;
      FlexboxLayout tagBoxLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (tagBoxLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_time_info;
      AppCompatTextView tvChatTimeInfo =
          ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName =
          ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatTextView tvPhoto =
          ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityRoleInfoBinding((ConstraintLayout) rootView, backButton, breakUpButton,
          clearHistoryButton, ivGender, ivUserAvatar, photoRecyclerView, photoSettingButton,
          tagBoxLayout, tvChatTimeInfo, tvName, tvPhoto);
    }
    // getResourceName returns the full package:type/entry form, so if tvName is absent the message
    // ends in id/tv_name and points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a binding with null fields, so callers can rely on every
    // public field being non-null after bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
