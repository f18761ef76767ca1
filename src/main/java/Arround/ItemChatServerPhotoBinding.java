/*
 * Wraps the item_chat_server_photo layout in a holder whose public final fields point at its seven
 * required children. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID in a fixed order and calls the private constructor only when all seven are found, so
 * no field of an instance is null.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemChatServerPhotoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final AppCompatTextView unblurButton;

  private ItemChatServerPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull RealtimeBlurView blurView, @NonNull ImageFilterView ivPhoto,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull AppCompatImageView reloadButton, @NonNull AppCompatTextView unblurButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.blurView = blurView;
    this.ivPhoto = ivPhoto;
    this.ivPlaceholder = ivPlaceholder;
    this.loadingBar = loadingBar;
    this.reloadButton = reloadButton;
    this.unblurButton = unblurButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatServerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value as the layout root for bind. Attachment is done separately, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_server_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatServerPhotoBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // The labelled block gives every failure a single exit. A break skips the constructor and
    // falls through to the error path, with id still set to the child just looked up.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findChildViewById is generic, so if the view under iv_photo is not an ImageFilterView,
      // this assignment throws ClassCastException instead of yielding null.
      ImageFilterView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.reload_button;
      AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.unblur_button;
      AppCompatTextView unblurButton = ViewBindings.findChildViewById(rootView, id);
      if (unblurButton == null) {
        break missingId;
      }

      // The checks run in field order, so if both iv_photo and unblur_button are missing, the
      // message names iv_photo. The root cast fails if the layout root is not a ConstraintLayout.
      return new ItemChatServerPhotoBinding((ConstraintLayout) rootView, bgView, blurView, ivPhoto,
          ivPlaceholder, loadingBar, reloadButton, unblurButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It is
    // reached only after some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
