/*
 * Gives typed access to the user info screen: a close button, two choice buttons, an avatar image,
 * a save button and an editable name field. inflate builds the activity_user_info layout and
 * passes its root to bind, which checks all six children before building the object. Callers then
 * attach listeners and read input through the public final fields.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ActivityUserInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView heButton;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView sheButton;

  /**
   * An editable field, so its text can be both shown and read back; unlike the other text fields
   * it is an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText tvName;

  /**
   * Private so that only bind, after finding every child, can create an instance.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatTextView heButton,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatTextView sheButton, @NonNull AppCompatEditText tvName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.heButton = heButton;
    this.ivAvatar = ivAvatar;
    this.saveButton = saveButton;
    this.sheButton = sheButton;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to set the returned root as content or
    // add it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root, which is what bind needs; with
    // a parent and true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Lookups run in the layout's ID order; if close_button and he_button exist but iv_avatar does
    // not, the break fires at iv_avatar and the later three are never searched.
    missingId: {
      id = R.id.close_button;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.he_button;
      AppCompatTextView heButton = ViewBindings.findChildViewById(rootView, id);
      if (heButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.she_button;
      AppCompatTextView sheButton = ViewBindings.findChildViewById(rootView, id);
      if (sheButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, closeButton, heButton,
          ivAvatar, saveButton, sheButton, tvName);
    }
    // id still holds the ID of the child that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
