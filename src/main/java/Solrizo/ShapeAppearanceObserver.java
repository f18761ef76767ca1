package Solrizo;

/**
 * An interface for objects whose {@link ShapeAppearanceModel} can be set.
 */
public interface ShapeAppearanceObserver {

  /**
   * Sets the {@link ShapeAppearanceModel} on the implementing observer class.
   *
   * @param shapeAppearanceModel the {@link ShapeAppearanceModel} to set for the implementing observer
   *     class.
   */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
