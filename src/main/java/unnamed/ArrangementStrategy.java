/*
 * Computes the start offset of each child stacked vertically, writing one offset per entry of
 * sizes into outPositions at the same index. Mode 0 packs the children against the bottom edge of
 * totalSize, and any other mode packs them from the top. The no-argument constructor always sets
 * mode to 1, so instances built here pack from the top.
 */
package unnamed;

public final class ArrangementStrategy implements VerticalArrangement {
    public final int mode;

    public ArrangementStrategy() {
        this.mode = 1;
    }

    @Override
    public final void arrange(DensityProvider density, int totalSize, int[] sizes, int[] outPositions) {
        switch (this.mode) {
            case 0:
                int sizeSum = 0;
                for (int size : sizes) {
                    sizeSum += size;
                }
                int length = sizes.length;
                // The first child starts where the bottom-packed run must begin; for example
                // totalSize 100 and sizes {20, 30} give a sum of 50 and positions 50 and 70, and a
                // sum above totalSize gives a negative start.
                int position = totalSize - sizeSum;
                int outIndex = 0;
                for (int i = 0; i < length; i++) {
                    int childSize = sizes[i];
                    outPositions[outIndex] = position;
                    position += childSize;
                    outIndex++;
                }
                return;
            default:
                // Top packing is a running prefix sum starting at 0; for example sizes {20, 30}
                // give positions 0 and 20.
                int count = sizes.length;
                int targetIndex = 0;
                int offset = 0;
                for (int i = 0; i < count; i++) {
                    int itemSize = sizes[i];
                    outPositions[targetIndex] = offset;
                    offset += itemSize;
                    targetIndex++;
                }
                return;
        }
    }

    public final String toString() {
        switch (this.mode) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
