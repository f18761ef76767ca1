package Arround;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout view_network_error, a merge layout with no ids: its root is the parent it is
 * merged into.
 */
public final class ViewNetworkErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNetworkErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewNetworkErrorBinding((ConstraintLayout) rootView);
  }
}
