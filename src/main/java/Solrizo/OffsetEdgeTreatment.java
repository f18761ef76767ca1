package Solrizo;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A class that represents an edge treatment offset. This is a decorator edge treatment which can be
 * applied arbitrarily to wrap any edge treatment with an offset.
 */
public final class OffsetEdgeTreatment implements EdgeTreatment {
  private final EdgeTreatment edgeTreatment;
  private final float offset;

  /** Constructs an OffsetEdgeTreatment object given an inputted offset and edge treatment. */
  public OffsetEdgeTreatment(float offset, EdgeTreatment edgeTreatment) {
    // Flatten nested offsets into a single one.
    while (edgeTreatment instanceof OffsetEdgeTreatment) {
      // Example: Offset(2, Offset(3, t)) becomes Offset(5, t). The stored edgeTreatment is
      // therefore never itself an OffsetEdgeTreatment.
      offset += ((OffsetEdgeTreatment) edgeTreatment).offset;
      edgeTreatment = ((OffsetEdgeTreatment) edgeTreatment).edgeTreatment;
    }
    this.edgeTreatment = edgeTreatment;
    this.offset = offset;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetEdgeTreatment)) {
      return false;
    }
    OffsetEdgeTreatment that = (OffsetEdgeTreatment) o;
    return edgeTreatment.equals(that.edgeTreatment) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {edgeTreatment, offset});
  }

  @Override
  public float getEdgeSize(RectF bounds) {
    // The size is clamped at zero. For example, a base of 4 with an offset of -6 gives 0, not -2.
    return Math.max(0, edgeTreatment.getEdgeSize(bounds) + offset);
  }
}
