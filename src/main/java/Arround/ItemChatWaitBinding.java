/*
 * Wraps the item_chat_wait layout, which binds no child views, so the binding carries only its
 * ConstraintLayout root. inflate builds the tree and optionally attaches it, then bind wraps the
 * root.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.friend.chat.bot.R;

public final class ItemChatWaitBinding {
  private final ConstraintLayout rootView;

  private ItemChatWaitBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChatWaitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatWaitBinding bind(View rootView) {
    // A null root is rejected here with the message rootView. A non-null root that is not a
    // ConstraintLayout instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatWaitBinding((ConstraintLayout) rootView);
  }
}
