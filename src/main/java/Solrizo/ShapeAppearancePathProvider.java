/*
 * Builds a closed Path for a ShapeAppearanceModel inside a bounds rectangle. For each index, from
 * 0 at top-right clockwise to 3 at top-left, the model's corner treatment draws a shape into
 * cornerPaths and edgeMatrices move it to that bounds corner. cornerMatrices then place the edge
 * shape that runs from that corner's end to the next index. calculatePath fills all matrices
 * first, then appends each corner and edge in turn, routing some edges into interiorPath and
 * merging it at the end. Every scratch array and path is a field reused by each call, so calls on
 * one instance, including the singleton, must not overlap.
 */
package Solrizo;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class ShapeAppearancePathProvider {
  private final ShapePath[] cornerPaths = new ShapePath[4];
  private final Matrix[] edgeMatrices = new Matrix[4];
  private final Matrix[] cornerMatrices = new Matrix[4];
  private final PointF tempPoint = new PointF();
  private final Path interiorPath = new Path();
  private final Path boundsPath = new Path();
  private final ShapePath scratchShapePath = new ShapePath();
  private final float[] tempPoints = new float[2];
  private final float[] otherPoints = new float[2];
  private final Path cornerPath = new Path();
  private final Path tempPath = new Path();
  private boolean clipEnabled = true;

  /**
   * Maps this index's corner shape into tempPath and replaces path with its intersection, which
   * changes the caller's path. Returns true when anything of the intersection remains.
   */
  private boolean intersectsCorner(Path path, int cornerIndex) {
    tempPath.reset();
    cornerPaths[cornerIndex].applyToPath(edgeMatrices[cornerIndex], tempPath);

    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    tempPath.computeBounds(bounds, true);

    path.op(tempPath, Path.Op.INTERSECT);

    path.computeBounds(bounds, true);
    return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
  }

  /**
   * Measures from the bounds centre to the mapped end of this index's corner shape, horizontally
   * for indexes 1 and 3 and vertically for 0 and 2. For example, bounds 0,0,100,50 with a mapped
   * end of (100,10) at index 0 gives |25 - 10| = 15.
   */
  private float getEdgeDistance(RectF bounds, int edgeIndex) {
    tempPoints[0] = cornerPaths[edgeIndex].endX;
    tempPoints[1] = cornerPaths[edgeIndex].endY;
    edgeMatrices[edgeIndex].mapPoints(tempPoints);

    if (edgeIndex == 1 || edgeIndex == 3) {
      return Math.abs(bounds.centerX() - tempPoints[0]);
    } else {
      return Math.abs(bounds.centerY() - tempPoints[1]);
    }
  }

  private void updateEdgeMatrix(PathParams pathParams, int edgeIndex) {
    EdgeTreatment edgeTreatment = getEdgeTreatment(edgeIndex, pathParams.shapeAppearanceModel);
    CornerTreatment edgeProvider = getEdgeProvider(edgeIndex, pathParams.shapeAppearanceModel);

    edgeProvider.getCornerPath(
        cornerPaths[edgeIndex],
        90 /* angle */,
        pathParams.interpolation,
        pathParams.bounds,
        edgeTreatment);

    final float rotation = getRotation(edgeIndex);
    edgeMatrices[edgeIndex].reset();
    setCornerPoint(edgeIndex, pathParams.bounds, tempPoint);

    // The matrix translates, then pre-rotates, so local points are rotated first and then moved to
    // the bounds corner. For example, index 1 with bounds 0,0,100,50 rotates by 180 and moves to
    // (100,50).
    edgeMatrices[edgeIndex].setTranslate(tempPoint.x, tempPoint.y);
    edgeMatrices[edgeIndex].preRotate(rotation);
  }

  private EdgeTreatment getEdgeTreatment(int edgeIndex, ShapeAppearanceModel shapeAppearanceModel) {
    switch (edgeIndex) {
      case 0:
        return shapeAppearanceModel.getTopRightSize();
      case 1:
        return shapeAppearanceModel.getBottomRightSize();
      case 2:
        return shapeAppearanceModel.getBottomLeftSize();
      case 3:
        return shapeAppearanceModel.getTopLeftSize();
      // Indexes outside 0 to 3 fall back to the index 0 entry.
      default:
        return shapeAppearanceModel.getTopRightSize();
    }
  }

  private EdgeShapeTreatment getCornerTreatment(
      int cornerIndex, ShapeAppearanceModel shapeAppearanceModel) {
    switch (cornerIndex) {
      case 0:
        return shapeAppearanceModel.getRightEdge();
      case 1:
        return shapeAppearanceModel.getBottomEdge();
      case 2:
        return shapeAppearanceModel.getLeftEdge();
      case 3:
        return shapeAppearanceModel.getTopEdge();
      default:
        return shapeAppearanceModel.getRightEdge();
    }
  }

  private CornerTreatment getEdgeProvider(
      int edgeIndex, ShapeAppearanceModel shapeAppearanceModel) {
    switch (edgeIndex) {
      case 0:
        return shapeAppearanceModel.getTopRightCorner();
      case 1:
        return shapeAppearanceModel.getBottomRightCorner();
      case 2:
        return shapeAppearanceModel.getBottomLeftCorner();
      case 3:
        return shapeAppearanceModel.getTopLeftCorner();
      default:
        return shapeAppearanceModel.getTopRightCorner();
    }
  }

  private void setCornerPoint(int edgeIndex, RectF bounds, PointF output) {
    switch (edgeIndex) {
      case 1:
        output.set(bounds.right, bounds.bottom);
        break;
      case 2:
        output.set(bounds.left, bounds.bottom);
        break;
      case 3:
        output.set(bounds.left, bounds.top);
        break;
      default:
        output.set(bounds.right, bounds.top);
        break;
    }
  }

  private void updateCornerMatrix(int edgeIndex) {
    // Reads edgeMatrices for the same index, so updateEdgeMatrix must run first. The edge frame
    // starts at the corner shape's mapped end and uses the same rotation.
    tempPoints[0] = cornerPaths[edgeIndex].getEndX();
    tempPoints[1] = cornerPaths[edgeIndex].getEndY();
    edgeMatrices[edgeIndex].mapPoints(tempPoints);

    float rotation = getRotation(edgeIndex);
    cornerMatrices[edgeIndex].reset();
    cornerMatrices[edgeIndex].setTranslate(tempPoints[0], tempPoints[1]);
    cornerMatrices[edgeIndex].preRotate(rotation);
  }

  private void addEdge(PathParams pathParams, int edgeIndex) {
    tempPoints[0] = cornerPaths[edgeIndex].getStartX();
    tempPoints[1] = cornerPaths[edgeIndex].getStartY();

    edgeMatrices[edgeIndex].mapPoints(tempPoints);

    // Index 0 starts the outline. Each later corner is joined by a straight line from where the
    // path last ended, which also spans an edge that went to interiorPath.
    if (edgeIndex == 0) {
      pathParams.path.moveTo(tempPoints[0], tempPoints[1]);
    } else {
      pathParams.path.lineTo(tempPoints[0], tempPoints[1]);
    }

    cornerPaths[edgeIndex].applyToPath(edgeMatrices[edgeIndex], pathParams.path);

    if (pathParams.callback != null) {
      pathParams.callback.onEdgePath(cornerPaths[edgeIndex], edgeMatrices[edgeIndex], edgeIndex);
    }
  }

  private void addCorner(PathParams pathParams, int edgeIndex) {
    // Index 3 wraps to 0, so the last edge ends at the first corner.
    final int nextEdgeIndex = (edgeIndex + 1) % 4;

    tempPoints[0] = cornerPaths[edgeIndex].getEndX();
    tempPoints[1] = cornerPaths[edgeIndex].getEndY();
    edgeMatrices[edgeIndex].mapPoints(tempPoints);
    otherPoints[0] = cornerPaths[nextEdgeIndex].getStartX();
    otherPoints[1] = cornerPaths[nextEdgeIndex].getStartY();
    edgeMatrices[nextEdgeIndex].mapPoints(otherPoints);
    // The gap from this corner's end to the next corner's start, less 0.001 and clamped at 0. For
    // example, (100,10) to (100,40) gives 29.999.
    float arcIntersectionDistance =
        Math.max(
            (float)
                    Math.hypot(
                        tempPoints[0] - otherPoints[0],
                        tempPoints[1] - otherPoints[1])
                - 0.001f,
            0);
    float edgeDistance = getEdgeDistance(pathParams.bounds, edgeIndex);

    // The edge is drawn at the local origin, and cornerMatrices then map it into place.
    scratchShapePath.reset(0f, 0f);
    EdgeShapeTreatment cornerShapeTreatment =
        getCornerTreatment(edgeIndex, pathParams.shapeAppearanceModel);
    cornerShapeTreatment.getEdgePath(
        arcIntersectionDistance, edgeDistance, pathParams.interpolation, scratchShapePath);

    cornerPath.reset();
    scratchShapePath.applyToPath(cornerMatrices[edgeIndex], cornerPath);

    // Corners that need clipping or overlap an edge go into the interior path instead.
    if (clipEnabled
        && (cornerShapeTreatment.forceIntersection()
            || intersectsCorner(cornerPath, edgeIndex)
            || intersectsCorner(cornerPath, nextEdgeIndex))) {
      // In this branch the edge shape goes to interiorPath with its own moveTo, so the outline in
      // path skips it.
      cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
      tempPoints[0] = scratchShapePath.getStartX();
      tempPoints[1] = scratchShapePath.getStartY();
      cornerMatrices[edgeIndex].mapPoints(tempPoints);
      interiorPath.moveTo(tempPoints[0], tempPoints[1]);
      scratchShapePath.applyToPath(cornerMatrices[edgeIndex], interiorPath);
    } else {
      scratchShapePath.applyToPath(cornerMatrices[edgeIndex], pathParams.path);
    }

    if (pathParams.callback != null) {
      pathParams.callback
          .onCornerPath(scratchShapePath, cornerMatrices[edgeIndex], edgeIndex);
    }
  }

  public void calculatePath(
      ShapeAppearanceModel shapeAppearanceModel,
      float interpolation,
      RectF bounds,
      PathCallback pathCallback,
      Path path) {
    // rewind clears the caller's path and both internal paths while keeping their storage.
    // boundsPath holds the plain rectangle subtracted in addCorner.
    path.rewind();
    interiorPath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    PathParams pathParams =
        new PathParams(shapeAppearanceModel, interpolation, bounds, pathCallback, path);

    // All matrices are computed before any drawing because addCorner also reads the next index's
    // corner shape and matrix, including index 0 when handling index 3.
    for (int i = 0; i < 4; i++) {
      updateEdgeMatrix(pathParams, i);
      updateCornerMatrix(i);
    }

    for (int i = 0; i < 4; i++) {
      addEdge(pathParams, i);
      addCorner(pathParams, i);
    }

    path.close();
    interiorPath.close();

    // If the interiorPath isn't empty, apply it to the path with a union operation.
    if (!interiorPath.isEmpty()) {
      // The union merges the separately drawn edges into the outline.
      path.op(interiorPath, Path.Op.UNION);
    }
  }

  private float getRotation(int edgeIndex) {
    // Index 0 turns 90 degrees, 1 turns 180, 2 turns 270 and 3 turns 360.
    return 90 * (edgeIndex + 1);
  }

  public void calculatePath(
      ShapeAppearanceModel shapeAppearanceModel,
      float interpolation,
      RectF bounds,
      Path path) {
    calculatePath(shapeAppearanceModel, interpolation, bounds, null, path);
  }

  /**
   * Holds one call's inputs for the helpers. bounds and path are the caller's own objects.
   */
  static final class PathParams {
    public final PathCallback callback;
    public final ShapeAppearanceModel shapeAppearanceModel;
    public final float interpolation;
    public final RectF bounds;
    public final Path path;

    PathParams(
        ShapeAppearanceModel shapeAppearanceModel,
        float interpolation,
        RectF bounds,
        PathCallback callback,
        Path path) {
      this.callback = callback;
      this.shapeAppearanceModel = shapeAppearanceModel;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }

  public ShapeAppearancePathProvider() {
    // All four slots must be filled here because the arrays start out null.
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ShapePath();
      edgeMatrices[i] = new Matrix();
      cornerMatrices[i] = new Matrix();
    }
  }

  public static ShapeAppearancePathProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * onEdgePath receives a shape from cornerPaths and onCornerPath the scratch edge shape, each
   * with its matrix and its index from 0 to 3.
   */
  public interface PathCallback {
    /**
     * Called whenever a corner operation is made on the path.
     */
    void onCornerPath(ShapePath cornerPath, Matrix transform, int count);

    /**
     * Called whenever an edge operation is made on the path.
     */
    void onEdgePath(ShapePath edgePath, Matrix transform, int count);
  }

  /**
   * Singleton holder that lazily instantiates a ShapeAppearancePathProvider on first access.
   */
  private static class InstanceHolder {
    static final ShapeAppearancePathProvider INSTANCE = new ShapeAppearancePathProvider();
  }
}
