/*
 * Wraps the activity_conversation_chat_setting layout, giving callers direct fields for its back
 * button, cover image, download and save LinearLayouts and RecyclerView. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind looks up the five required children in
 * a fixed order and either returns a fully populated instance or throws, naming the first missing
 * ID.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;

public final class ConversationChatSettingBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView cover;

  public final LinearLayout downloadButton;

  public final RecyclerView recyclerView;

  public final LinearLayout saveButton;

  private ConversationChatSettingBinding(ConstraintLayout rootView, AppCompatImageView backButton,
      AppCompatImageView cover, LinearLayout downloadButton, RecyclerView recyclerView,
      LinearLayout saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cover = cover;
    this.downloadButton = downloadButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConversationChatSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConversationChatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, then added only if
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConversationChatSettingBinding bind(View rootView) {
    
    int id;
    // id is reassigned before each lookup so that it names the failed view after a break. For
    // example, if back_button and cover are found but the third lookup returns null, id is
    // R.id.download_button and recycler_view and save_button are never searched.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.download_button;
      LinearLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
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

      // Reached only when all five lookups returned views. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ConversationChatSettingBinding((ConstraintLayout) rootView, backButton, cover,
          downloadButton, recyclerView, saveButton);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
