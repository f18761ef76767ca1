package Solrizo;

/**
 * The look of a shape's outline: for each corner a size and a corner treatment, and a treatment for
 * each edge. Corners and edges are numbered clockwise from the top right, as in
 * ShapeAppearancePathProvider.
 */
public class Elaphurus_2 {
  private final EdgeTreatment topRightSize;
  private final EdgeTreatment bottomRightSize;
  private final EdgeTreatment bottomLeftSize;
  private final EdgeTreatment topLeftSize;
  private final Metacentral_2 topRightCorner;
  private final Metacentral_2 bottomRightCorner;
  private final Metacentral_2 bottomLeftCorner;
  private final Metacentral_2 topLeftCorner;
  private final Myosotes_2 rightEdge;
  private final Myosotes_2 bottomEdge;
  private final Myosotes_2 leftEdge;
  private final Myosotes_2 topEdge;

  /** Uses the same size, corner treatment and edge treatment all round. */
  public Elaphurus_2(EdgeTreatment size, Metacentral_2 corner, Myosotes_2 edge) {
    topRightSize = bottomRightSize = bottomLeftSize = topLeftSize = size;
    topRightCorner = bottomRightCorner = bottomLeftCorner = topLeftCorner = corner;
    rightEdge = bottomEdge = leftEdge = topEdge = edge;
  }

  public EdgeTreatment Veridity() {
    return topRightSize;
  }

  public EdgeTreatment Alarmable() {
    return bottomRightSize;
  }

  public EdgeTreatment Molecule() {
    return bottomLeftSize;
  }

  public EdgeTreatment Impassibility() {
    return topLeftSize;
  }

  public Metacentral_2 Valravel() {
    return topRightCorner;
  }

  public Metacentral_2 Hypertoxicity() {
    return bottomRightCorner;
  }

  public Metacentral_2 Countersnarl() {
    return bottomLeftCorner;
  }

  public Metacentral_2 Multilaciniate() {
    return topLeftCorner;
  }

  public Myosotes_2 Cassandras() {
    return rightEdge;
  }

  public Myosotes_2 Musales() {
    return bottomEdge;
  }

  public Myosotes_2 Nonperceptively() {
    return leftEdge;
  }

  public Myosotes_2 Quash() {
    return topEdge;
  }
}
