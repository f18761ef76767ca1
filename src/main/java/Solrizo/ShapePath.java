package Solrizo;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of outline in local coordinates, made of straight lines from a start point. The lines are
 * recorded and replayed onto a {@link Path} through a matrix.
 */
public class ShapePath {
  /** End x, where the last line ended (the start x while there are no lines). */
  public float endX;
  /** End y, where the last line ended (the start y while there are no lines). */
  public float endY;

  private float startX;
  private float startY;
  private final List<float[]> points = new ArrayList<>();

  /** Drops all lines and starts again at (x, y). */
  public void reset(float x, float y) {
    startX = x;
    startY = y;
    endX = x;
    endY = y;
    points.clear();
  }

  /** Adds a line from the end point to (x, y), which becomes the end point. */
  public void lineTo(float x, float y) {
    points.add(new float[] {x, y});
    endX = x;
    endY = y;
  }

  /**
   * Adds the recorded lines to path, mapped through transform. No moveTo is added: the first line
   * runs from path's current point.
   */
  public void applyToPath(Matrix transform, Path path) {
    float[] point = new float[2];
    for (float[] p : points) {
      point[0] = p[0];
      point[1] = p[1];
      transform.mapPoints(point);
      path.lineTo(point[0], point[1]);
    }
  }

  public float getStartX() {
    return startX;
  }

  public float getStartY() {
    return startY;
  }

  public float getEndX() {
    return endX;
  }

  public float getEndY() {
    return endY;
  }
}
