package Arround;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout view_network_error, a merge layout with no ids: its root is the parent it is
 * merged into.
 */
public final class Polyarthritic_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private Polyarthritic_2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout Schnauzers() {
    return rootView;
  }

  @NonNull
  public static Polyarthritic_2 Interresponsible(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new Polyarthritic_2((ConstraintLayout) rootView);
  }
}
