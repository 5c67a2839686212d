/*
 * Steers nested scrolling around a pager's state. onPreScroll, for source 1 while the current page
 * is offset, passes the horizontal delta to the pager within one page's range and reports it as
 * consumed. onPostFling cancels by throwing an exception when horizontal velocity is left over.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SnapScrollBehavior implements NestedScrollHandler {
    public final PageState state;

    public SnapScrollBehavior(PageState state) {
        this.state = state;
    }

    @Override
    public final Object fling(long j, long j2, SuspendContinuation continuation) {
        long velocity = VelocityValue.copy(j2, 0.0f, 0.0f, 1);
        return new VelocityValue(velocity);
    }

    @Override
    public final long onPostFling(int i, long j, long j2) {
        // A fling that leaves horizontal scroll unconsumed is cancelled.
        if (i == 2 && Float.intBitsToFloat((int) (j2 >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }

    @Override
    public final long onPreScroll(int i, long j) {
        if (i == 1) {
            PageState state = this.state;
            // An offset within 1e-6 of zero counts as settled, so nothing is consumed.
            if (Math.abs(state.currentPageOffsetFraction()) > 1e-06) {
                int xBits = (int) (j >> 32);
                if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0f) {
                    PageLayout layoutInfo = state.layoutInfo();
                    float lower = state.currentPageOffsetFraction() * state.pageSizeWithSpacing();
                    // The bounds run from the current offset to one full page in the opposite
                    // sign. For example, fraction 0.25 with a 100 px page plus spacing gives 25
                    // and -75, which are swapped to -75 and 25.
                    float upper = (layoutInfo.pageSize + layoutInfo.pageSpacing) * -Math.signum(state.currentPageOffsetFraction()) + lower;
                    if (state.currentPageOffsetFraction() > 0.0f) {
                        float swap = lower;
                        lower = upper;
                        upper = swap;
                    }
                    float delta = -ComposeUtils.coerceIn(Float.intBitsToFloat(xBits), lower, upper);
                    float consumed = -state.scrollState.dispatchRawDelta(delta);
                    float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
                    // Packs the consumed x and the unchanged y into one offset
                    return (long) Float.floatToRawIntBits(consumed) << 32
                            | Float.floatToRawIntBits(y) & 0xffffffffL;
                }
            }
        }
        // Zero packs 0.0 for both axes, meaning nothing was consumed.
        return 0L;
    }
}
