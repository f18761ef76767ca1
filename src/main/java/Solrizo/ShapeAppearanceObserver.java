package Solrizo;

/**
 * An interface for objects whose {@link Elaphurus_2} can be set.
 */
public interface ShapeAppearanceObserver {

  /**
   * Sets the {@link Elaphurus_2} on the implementing observer class.
   *
   * @param shapeAppearanceModel the {@link Elaphurus_2} to set for the implementing observer
   *     class.
   */
  void setShapeAppearanceModel(Elaphurus_2 shapeAppearanceModel);
}
