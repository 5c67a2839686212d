package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends LoadResult {
    public final Drawable drawable;
    public final LoadRequest request;
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, LoadRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ErrorResult) && Equality.areEqual(this.drawable, ((ErrorResult) obj).drawable) && Equality.areEqual(this.request, ((ErrorResult) obj).request) && this.throwable.equals(((ErrorResult) obj).throwable);
        }
        return true;
    }

    public final int hashCode() {
        Drawable drawable = this.drawable;
        return this.throwable.hashCode() + ((this.request.hashCode() + ((drawable != null ? drawable.hashCode() : 0) * 31)) * 31);
    }
}
