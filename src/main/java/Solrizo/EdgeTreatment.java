package Solrizo;

import android.graphics.RectF;

/**
 * Computes an edge size from a bounds rectangle.
 */
public interface EdgeTreatment {
  /**
   * Returns the edge size in this edge treatment for the given bounds.
   *
   * @param bounds A supplemental bounds rectangle for calculating the edge size.
   */
  float getEdgeSize(RectF bounds);
}
