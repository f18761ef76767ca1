/*
 * Binds the activity_conversation_setting layout: its ConstraintLayout root and six required
 * children, among them a RecyclerView and a FrameLayout container. inflate passes the new tree to
 * bind, which looks each child up by id in field order and throws a NullPointerException naming
 * the first missing one, so a returned binding holds no null views.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ConversationSettingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView bubbleColorList;

  /**
   * A text view in this layout; the same save_button id is an image view or a LinearLayout in
   * others.
   */
  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Bound only as a FrameLayout; any views it contains have no fields here.
   */
  @NonNull
  public final FrameLayout textSizeLayout;

  @NonNull
  public final AppCompatTextView tvRoleMessage;

  @NonNull
  public final AppCompatTextView tvServerMessage;

  private ConversationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView bubbleColorList,
      @NonNull AppCompatTextView saveButton, @NonNull FrameLayout textSizeLayout,
      @NonNull AppCompatTextView tvRoleMessage, @NonNull AppCompatTextView tvServerMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bubbleColorList = bubbleColorList;
    this.saveButton = saveButton;
    this.textSizeLayout = textSizeLayout;
    this.tvRoleMessage = tvRoleMessage;
    this.tvServerMessage = tvServerMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the root with the parent's layout params but unattached; if attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_conversation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still identifies the absent view: if
    // text_size_layout is missing, id holds R.id.text_size_layout and the last two lookups never
    // run.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bubble_color_list;
      RecyclerView bubbleColorList = ViewBindings.findChildViewById(rootView, id);
      if (bubbleColorList == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.text_size_layout;
      FrameLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.tv_role_message;
      AppCompatTextView tvRoleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleMessage == null) {
        break missingId;
      }

      id = R.id.tv_server_message;
      AppCompatTextView tvServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServerMessage == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, after all the children were found.
      return new ConversationSettingBinding((ConstraintLayout) rootView, backButton, bubbleColorList,
          saveButton, textSizeLayout, tvRoleMessage, tvServerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
