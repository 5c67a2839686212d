/*
 * Callback contract for nested scrolling: implementors supply fling, post-fling and pre-scroll
 * handling, while getDefaultValue returns 0 and dispatchScroll does nothing unless overridden.
 */
package unnamed;

public interface NestedScrollHandler {
    default float getDefaultValue() {
        return 0.0f;
    }

    default void dispatchScroll(MeasureDensity density, int total, int[] sizes, LayoutDirectionInfo direction, int[] positions) {
    }

    // The nested scroll connection's members, which SnapScrollBehavior implements.
    Object fling(long consumed, long available, SuspendContinuation continuation);

    long onPostFling(int source, long consumed, long available);

    long onPreScroll(int source, long available);
}
