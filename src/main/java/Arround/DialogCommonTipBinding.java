/*
 * Wraps the views of a tip dialog layout in one typed object. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up the confirm button, description and
 * title under that root, then keeps them beside the root or throws.
 */
package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

// View binding for dialog_common_tip.
public final class DialogCommonTipBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  // confirm_button
  public final AppCompatTextView confirmButton;

  // tv_desc
  public final YoloTextView tvDesc;

  // tv_title
  public final AppCompatTextView tvTitle;

  private DialogCommonTipBinding(ConstraintLayout rootView,
      AppCompatTextView confirmButton, YoloTextView tvDesc,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCommonTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind needs, then
    // attaches by hand. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static DialogCommonTipBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the first missing view. For
    // example, if tv_desc is absent, the confirm check has already passed and the message names
    // tv_desc.
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YoloTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonTipBinding((ConstraintLayout) rootView, confirmButton, tvDesc,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
