package Solrizo;

import android.graphics.RectF;

/**
 * Draws one corner of a shape. This one cuts the corner with a straight line; subclasses may draw
 * other corners.
 */
public class CornerTreatment {
  /**
   * Resets shapePath to the corner drawn in local coordinates: it starts at (0, s) on the incoming
   * edge and ends at (s, 0) on the outgoing one, where s is the size for bounds scaled by
   * interpolation. A size of 0 gives a sharp corner. angle is the corner's angle in degrees; the
   * cut is drawn for the right angles ShapeAppearancePathProvider passes.
   */
  public void getCornerPath(
      ShapePath shapePath, float angle, float interpolation, RectF bounds, EdgeTreatment size) {
    float s = size.getEdgeSize(bounds) * interpolation;
    shapePath.reset(0, s);
    if (s > 0) {
      shapePath.lineTo(s, 0);
    }
  }
}
