/*
 * Fixes defaultIndex at 0 and defaultSize at Dimens.constraints(0, 0, 0, 0, 15).
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final int defaultIndex;
    public static final long defaultSize;

    static {
        defaultIndex = 0;
        defaultSize = Dimens.constraints(0, 0, 0, 0, 15);
    }
}
