/*
 * Contract for one node in a tree of coordinate spaces. Callers check whether the node is
 * attached, walk up through parent(), and convert positions between local, root, window, global
 * and ancestor spaces. Positions and offsets travel as long values, and a float array can be
 * filled with the transform to or from an ancestor.
 */
package unnamed;

public interface CoordinateMapper {
    boolean isAttached();

    CoordinateMapper parent();

    FloatRect rectInAncestor(CoordinateMapper ancestor, boolean clipBounds);

    long localPositionOf(long relativeToSource);

    long localToRootOffset(CoordinateMapper ancestor, long offset);

    long transformPoint(long localPosition);

    long rootToLocal(long rootPosition);

    long windowToLocal(long windowPosition);

    long ancestorOffset(CoordinateMapper ancestor, long offset);

    long globalToLocal(long globalPosition);

    void mapFromAncestor(CoordinateMapper ancestor, float[] matrix);

    void mapToMatrix(float[] matrix);

    long visibleOffset();
}
