/*
 * Binds the activity_user_feedback layout to typed references for eleven child views: images,
 * plain views, a frame container, a text input, a list and a tip text. Either inflate overload
 * inflates the layout and hands its root to bind, which resolves each child by id in field order.
 * The first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException. After construction the binding only exposes the final references it
 * received.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ActivityUserFeedbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animModel;

  /**
   * Typed as plain View, so any view class declared under bg_view is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final View lineView;

  /**
   * The lookup casts to AppCompatEditText, so the layout must declare this id as that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView pictureButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final View shapeView;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private ActivityUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animModel, @NonNull View bgView,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout inputLayout,
      @NonNull View lineView, @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatImageView pictureButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView sendButton, @NonNull View shapeView,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.animModel = animModel;
    this.bgView = bgView;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.lineView = lineView;
    this.messageInput = messageInput;
    this.pictureButton = pictureButton;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.shapeView = shapeView;
    this.tvTip = tvTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself reaches bind; the root is then added to the
    // parent manually when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw below, with id left at the view
    // that was not found.
    missingId: {
      id = R.id.anim_model;
      AppCompatImageView animModel =
          ViewBindings.findChildViewById(rootView, id);
      if (animModel == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // No cast beyond View is needed here; the lookup fails only if the id is absent.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton =
          ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput =
          ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.picture_button;
      AppCompatImageView pictureButton =
          ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatImageView sendButton =
          ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shape_view;
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Builds the binding only when all eleven views were found; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserFeedbackBinding((ConstraintLayout) rootView, animModel, bgView,
          closeButton, inputLayout, lineView, messageInput, pictureButton, recyclerView, sendButton,
          shapeView, tvTip);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
