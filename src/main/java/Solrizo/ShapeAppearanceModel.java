package Solrizo;

/**
 * The look of a shape's outline: for each corner a size and a corner treatment, and a treatment for
 * each edge. Corners and edges are numbered clockwise from the top right, as in
 * ShapeAppearancePathProvider.
 */
public class ShapeAppearanceModel {
  private final EdgeTreatment topRightSize;
  private final EdgeTreatment bottomRightSize;
  private final EdgeTreatment bottomLeftSize;
  private final EdgeTreatment topLeftSize;
  private final CornerTreatment topRightCorner;
  private final CornerTreatment bottomRightCorner;
  private final CornerTreatment bottomLeftCorner;
  private final CornerTreatment topLeftCorner;
  private final EdgeShapeTreatment rightEdge;
  private final EdgeShapeTreatment bottomEdge;
  private final EdgeShapeTreatment leftEdge;
  private final EdgeShapeTreatment topEdge;

  /** Uses the same size, corner treatment and edge treatment all round. */
  public ShapeAppearanceModel(EdgeTreatment size, CornerTreatment corner, EdgeShapeTreatment edge) {
    topRightSize = bottomRightSize = bottomLeftSize = topLeftSize = size;
    topRightCorner = bottomRightCorner = bottomLeftCorner = topLeftCorner = corner;
    rightEdge = bottomEdge = leftEdge = topEdge = edge;
  }

  public EdgeTreatment getTopRightSize() {
    return topRightSize;
  }

  public EdgeTreatment getBottomRightSize() {
    return bottomRightSize;
  }

  public EdgeTreatment getBottomLeftSize() {
    return bottomLeftSize;
  }

  public EdgeTreatment getTopLeftSize() {
    return topLeftSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public EdgeShapeTreatment getRightEdge() {
    return rightEdge;
  }

  public EdgeShapeTreatment getBottomEdge() {
    return bottomEdge;
  }

  public EdgeShapeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeShapeTreatment getTopEdge() {
    return topEdge;
  }
}
