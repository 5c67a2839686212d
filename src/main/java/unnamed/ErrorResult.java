/*
 * Describes a failed load: an optional placeholder drawable, the request that failed and the
 * throwable that caused the failure, compared by value.
 */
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

    public final boolean equals(Object other) {
        if (this != other) {
            // The drawable and request are compared in a null-tolerant way, but throwable.equals
            // is called directly, so throwable must be non-null.
            return (other instanceof ErrorResult) && Equality.areEqual(this.drawable, ((ErrorResult) other).drawable) && Equality.areEqual(this.request, ((ErrorResult) other).request) && this.throwable.equals(((ErrorResult) other).throwable);
        }
        return true;
    }

    public final int hashCode() {
        Drawable drawable = this.drawable;
        // Combines the three hashes as ((drawable × 31) + request) × 31 + throwable; a null
        // drawable counts as 0, while request and throwable must be non-null.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((drawable != null ? drawable.hashCode() : 0) * 31)) * 31);
    }
}
