/*
 * Holds typed references to the eight required child views of the activity_chat_role_video layout,
 * plus its ConstraintLayout root. Both inflate overloads end in bind, which fetches each child by
 * id in field order and throws a NullPointerException naming the first id it cannot find; only
 * when all eight are present does it build the binding.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ChatRoleVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * An image view here, while other layouts type save_button as a text view or a LinearLayout.
   */
  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * A plain platform TextureView rather than an AppCompat widget; bind still requires it like
   * every other child.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  private ChatRoleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView saveButton,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextureView textureView,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingBar = loadingBar;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.seekBar = seekBar;
    this.textureView = textureView;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is set the root is added next,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_role_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoleVideoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the throw below reports the one that failed; for
    // example, if seek_bar is absent, back_button through save_button pass and the message carries
    // seek_bar's resource name.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ChatRoleVideoBinding((ConstraintLayout) rootView, backButton, loadingBar,
          playButton, saveButton, seekBar, textureView, tvStartTime, tvTotalTime);
    }
    // Turns the integer id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
