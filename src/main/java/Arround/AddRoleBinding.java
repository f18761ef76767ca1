/*
 * Wraps the views of the activity_add_role layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up fifteen required children by id in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. On success the private constructor stores the cast
 * root and every child in final fields, so a returned binding holds no null view and its
 * references do not change afterwards.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class AddRoleBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the inflated root to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarButton;

  @NonNull
  public final AppCompatImageView avatarCover;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView descClearButton;

  @NonNull
  public final AppCompatEditText descriptionEdit;

  @NonNull
  public final AppCompatImageView greetingClearButton;

  @NonNull
  public final AppCompatEditText greetingEdit;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView nameClearButton;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout because that is the view under save_button in this layout; other
   * bindings type the same id differently, so each class follows only its own layout.
   */
  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final AppCompatTextView tipsButton;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Private so bind is the only way in, and bind has already checked every argument for null.
   */
  private AddRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarButton, @NonNull AppCompatImageView avatarCover,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView deleteButton,
      @NonNull AppCompatImageView descClearButton, @NonNull AppCompatEditText descriptionEdit,
      @NonNull AppCompatImageView greetingClearButton, @NonNull AppCompatEditText greetingEdit,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView nameClearButton,
      @NonNull AppCompatEditText nameEdit, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout saveButton, @NonNull AppCompatTextView tipsButton,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.avatarButton = avatarButton;
    this.avatarCover = avatarCover;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.descClearButton = descClearButton;
    this.descriptionEdit = descriptionEdit;
    this.greetingClearButton = greetingClearButton;
    this.greetingEdit = greetingEdit;
    this.ivPlaceholder = ivPlaceholder;
    this.nameClearButton = nameClearButton;
    this.nameEdit = nameEdit;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.tipsButton = tipsButton;
    this.tvCount = tvCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent is used only to build matching layout params,
    // and the root is added by hand just below, so the inflater returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRoleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, and the
    // block can only be left that way or through its return. ViewBindings.findChildViewById
    // searches below the root and returns null when no view has the id; a view of the wrong type
    // instead fails with ClassCastException at the assignment.
    missingId: {
      id = R.id.avatar_button;
      FrameLayout avatarButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.avatar_cover;
      AppCompatImageView avatarCover = ViewBindings.findChildViewById(rootView, id);
      if (avatarCover == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.desc_clear_button;
      AppCompatImageView descClearButton = ViewBindings.findChildViewById(rootView, id);
      if (descClearButton == null) {
        break missingId;
      }

      id = R.id.description_edit;
      AppCompatEditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.greeting_clear_button;
      AppCompatImageView greetingClearButton = ViewBindings.findChildViewById(rootView, id);
      if (greetingClearButton == null) {
        break missingId;
      }

      id = R.id.greeting_edit;
      AppCompatEditText greetingEdit = ViewBindings.findChildViewById(rootView, id);
      if (greetingEdit == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.name_clear_button;
      AppCompatImageView nameClearButton = ViewBindings.findChildViewById(rootView, id);
      if (nameClearButton == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tips_button;
      AppCompatTextView tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new AddRoleBinding((ConstraintLayout) rootView, avatarButton, avatarCover, backButton,
          deleteButton, descClearButton, descriptionEdit, greetingClearButton, greetingEdit,
          ivPlaceholder, nameClearButton, nameEdit, recyclerView, saveButton, tipsButton, tvCount);
    }
    // Example: if the layout lacks tv_count, the first fourteen lookups pass, id still holds
    // R.id.tv_count, and the message ends with its full name in package:id/tv_count form.
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
