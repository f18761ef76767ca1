package Outbleated;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx.viewbinding.ViewBindings under the name the Arround bindings call it by; the lookup is
 * the library's.
 */
public final class Interresponsible_2 {
  private Interresponsible_2() {
  }

  public static <T extends View> T Interresponsible(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
