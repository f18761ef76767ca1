package Arround;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.friend.chat.bot.R;
import com.melnora.chat.ai.widgets.YoloTextView;

// View binding for dialog_common_tip.
public final class Veridity {
  private final ConstraintLayout rootView;

  // confirm_button
  public final AppCompatTextView Schnauzers;

  // tv_desc
  public final YoloTextView Tweaky;

  // tv_title
  public final AppCompatTextView Metacentral;

  private Veridity(ConstraintLayout rootView,
      AppCompatTextView confirmButton, YoloTextView tvDesc,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.Schnauzers = confirmButton;
    this.Tweaky = tvDesc;
    this.Metacentral = tvTitle;
  }

  public ConstraintLayout Schnauzers() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from one and is never attached.
   */
  public static Veridity Tweaky(LayoutInflater inflater) {
    return Metacentral(inflater, null, false);
  }

  public static Veridity Metacentral(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, the inflated layout itself is returned rather than the parent, so the binder's
    // cast applies to it.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return Interresponsible(root);
  }

  // Binds the layout's views, throwing if a required one is missing.
  public static Veridity Interresponsible(View rootView) {
    // Keeps the ID of the current lookup, so the exception names the first missing view and later
    // views are not looked up.
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = (AppCompatTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tv_desc must be a YoloTextView in the layout, or this cast throws.
      YoloTextView tvDesc = (YoloTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) Outbleated.Interresponsible_2.Interresponsible(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Veridity((ConstraintLayout) rootView, confirmButton, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
