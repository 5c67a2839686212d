package unnamed;

public final class ErrorResult2 extends PainterState {
    public final ImagePainter painter;
    public final ErrorResult result;

    public ErrorResult2(ImagePainter painter, ErrorResult result) {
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
        if (other instanceof ErrorResult2) {
            ErrorResult2 errorResult = (ErrorResult2) other;
            if (Equality.areEqual(this.painter, errorResult.painter) && this.result.equals(errorResult.result)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ImagePainter painter = this.painter;
        return this.result.hashCode() + ((painter == null ? 0 : painter.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
