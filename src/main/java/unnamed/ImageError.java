/*
 * Painter state pairing an error result with the painter that produced it, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class ImageError extends PainterState {
    public final ImagePainter painter;
    public final ErrorResult result;

    public ImageError(ImagePainter painter, ErrorResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageError) {
            ImageError error = (ImageError) other;
            // painter may be null and is compared through Equality.areEqual, but result is
            // dereferenced directly, so it must not be null.
            if (Equality.areEqual(this.painter, error.painter) && this.result.equals(error.result)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ImagePainter painter = this.painter;
        // Hash is the result hash plus 31 times the painter hash, with 0 for a null painter; for
        // example, hashes 5 and 2 give 5 + 62 = 67.
        return this.result.hashCode() + ((painter == null ? 0 : painter.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
