/*
 * Chooses a fetcher for a piece of image data according to kind. The Uri kinds 0 and 3 and the
 * default return a UriFetcher only when the Uri matches, and null otherwise. Kinds 1, 2 and 4 wrap
 * a Bitmap, ByteBuffer or Drawable in a MemoryFetcher, and kind 5 wraps a File.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageSourceFactory implements FetcherFactory {
    public final int kind;

    public ImageSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, FetchOptions options) {
        UriFetcher noFetcher = null;
        // The data must have the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) data;
                if (UriChecks.matches(uri)) {
                    return new UriFetcher(uri, options, 0);
                }
                return noFetcher;
            case 1:
                return new MemoryFetcher((Bitmap) data, options, 0);
            case 2:
                return new MemoryFetcher((ByteBuffer) data, options, 1);
            case 3:
                Uri contentUri = (Uri) data;
                // The scheme must equal content exactly; a matching Uri gets UriFetcher mode 1.
                if (Equality.areEqual(contentUri.getScheme(), "content")) {
                    return new UriFetcher(contentUri, options, 1);
                }
                return noFetcher;
            case 4:
                return new MemoryFetcher((Drawable) data, options, 2);
            case 5:
                return new FileFetcher((File) data);
            default:
                Uri resourceUri = (Uri) data;
                // Only the android.resource scheme is accepted, and it gives UriFetcher mode 2.
                if (Equality.areEqual(resourceUri.getScheme(), "android.resource")) {
                    return new UriFetcher(resourceUri, options, 2);
                }
                return noFetcher;
        }
    }
}
