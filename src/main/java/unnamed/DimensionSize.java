/*
 * Immutable pair of Dimension values for width and height, with value equality; ZERO uses the
 * default dimension on both axes.
 */
package unnamed;

public final class DimensionSize {

	public static final DimensionSize ZERO;
	public final Dimension width;
	public final Dimension height;

	static {
		DefaultDimension zeroDimensionSize;

		// The single DefaultDimension.INSTANCE is read once and reused for both width and height.
		ZERO = new DimensionSize(zeroDimensionSize = DefaultDimension.INSTANCE, zeroDimensionSize);
	}

	public DimensionSize(final Dimension width, final Dimension height) {

		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(final Object other) {

		if (this != other) {
			if (!(other instanceof DimensionSize)) {
				return false;
			}
			final DimensionSize size = (DimensionSize) other;
			if (!this.width.equals(size.width) || !this.height.equals(size.height)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {

		final int hash = this.width.hashCode();
		// The hash is 31 * width hash + height hash, so swapping width and height usually changes
		// it; overflow wraps silently.
		final int baseHash = hash * 31;
		final int finalHash = baseHash + this.height.hashCode();
		return finalHash;
	}

	@Override
	public final String toString() {

		return "Size(width=" + this.width + ", height=" + this.height + ")";
	}
}
