package Solrizo;

/**
 * Draws one edge of a shape between two corners. This one draws a straight edge; subclasses may
 * draw other edges.
 */
public class EdgeShapeTreatment {
  /**
   * Adds the edge to shapePath, which starts at (0, 0) in local coordinates, running along the x
   * axis to (length, 0). center is the distance from the edge's start to the shape's center line
   * and interpolation the 0 to 1 progress of the shape; a straight edge uses neither.
   */
  public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
    shapePath.lineTo(length, 0);
  }

  /** Whether the edge must be clipped against the corners even when they do not overlap it. */
  public boolean forceIntersection() {
    return false;
  }
}
