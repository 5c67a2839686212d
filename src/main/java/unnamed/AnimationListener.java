/*
 * Merges two interfaces and gives empty default frame and stop callbacks, so implementers override
 * only what they need.
 */
package unnamed;

public interface AnimationListener extends RemeasuredNode, Delegatable {
    @Override
    default void onAnimationFrame(final long durationNanos) {
    }

    default void onStop(final CoordinateMapper shape) {
    }
}
