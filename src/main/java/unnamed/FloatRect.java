/*
 * Immutable float rectangle given by its left, top, right and bottom edges, with helpers for
 * containment, overlap, intersection and translation. Points, sizes and offsets go in and out as
 * one long that packs two raw float bit patterns: x or width in the high 32 bits, y or height in
 * the low 32 bits.
 */
package unnamed;

public final class FloatRect {
  public static final FloatRect ZERO = new FloatRect(0f, 0f, 0f, 0f);

  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public FloatRect(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Edges are half-open, so a point on left or top is inside but one on right or bottom is not.
   * The non-short-circuit & evaluates every test.
   */
  public boolean contains(long offset) {
    float x = Float.intBitsToFloat((int) (offset >> 32));
    float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
    return x >= left & x < right & y >= top & y < bottom;
  }

  /**
   * For (0, 0, 10, 4) the center is (5, 2), with x packed into the high word and y into the low
   * word.
   */
  public long center() {
    float cx = left + (right - left) / 2f;
    float cy = top + (bottom - top) / 2f;
    return ((long) Float.floatToRawIntBits(cx) << 32)
        | (Float.floatToRawIntBits(cy) & 0xffffffffL);
  }

  public long size() {
    float w = right - left;
    float h = bottom - top;
    return ((long) Float.floatToRawIntBits(w) << 32)
        | (Float.floatToRawIntBits(h) & 0xffffffffL);
  }

  public long topLeft() {
    return ((long) Float.floatToRawIntBits(left) << 32)
        | (Float.floatToRawIntBits(top) & 0xffffffffL);
  }

  /**
   * When the rectangles do not overlap, the result has left >= right or top >= bottom, so isEmpty
   * reports true. For example, (0,0,1,1) and (2,2,3,3) give (2,2,1,1).
   */
  public FloatRect intersect(FloatRect other) {
    float l = Math.max(left, other.left);
    float t = Math.max(top, other.top);
    float r = Math.min(right, other.right);
    float b = Math.min(bottom, other.bottom);
    return new FloatRect(l, t, r, b);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FloatRect)) return false;
    FloatRect f = (FloatRect) other;
    // Float.compare treats NaN as equal to itself and tells 0f apart from -0f, unlike ==.
    return Float.compare(f.left, left) == 0
        & Float.compare(f.top, top) == 0
        & Float.compare(f.right, right) == 0
        & Float.compare(f.bottom, bottom) == 0;
  }

  public boolean isEmpty() {
    return left >= right | top >= bottom;
  }

  public boolean overlaps(FloatRect other) {
    // Strict comparisons mean that rectangles which only share an edge do not overlap.
    return left < other.right & other.left < right & top < other.bottom & other.top < bottom;
  }

  public FloatRect translate(float dx, float dy) {
    return new FloatRect(left + dx, top + dy, right + dx, bottom + dy);
  }

  @Override
  public int hashCode() {
    int r = Float.hashCode(left) * 31;
    r = SharedUtil.hashMix(top, r, 31);
    r = SharedUtil.hashMix(right, r, 31);
    return Float.hashCode(bottom) + r;
  }

  public FloatRect translateByOffset(long delta) {
    float newLeft = left + Float.intBitsToFloat((int) (delta >> 32));
    float newTop = top + Float.intBitsToFloat((int) (delta & 0xffffffffL));
    float newRight = right + Float.intBitsToFloat((int) (delta >> 32));
    float newBottom = bottom + Float.intBitsToFloat((int) (delta & 0xffffffffL));
    return new FloatRect(newLeft, newTop, newRight, newBottom);
  }

  @Override
  public String toString() {
    return "Rect.fromLTRB(" + NumberText.format(left) + ", " + NumberText.format(top) + ", "
        + NumberText.format(right) + ", " + NumberText.format(bottom) + ")";
  }
}
