// Makes the served Coil fetchers that FetcherPieces.kt hands on to: Coil's fetcher classes are internal
// to Kotlin callers, so they are made here, from Java.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

import coil.fetch.Fetcher;
import coil.request.Options;
import kotlin.Lazy;

final class CoilFetchers {
    /** The call factory and the disk cache are lazy values; no disk cache is kept, and cache headers are respected. */
    static Fetcher http(String url, Options options, Lazy callFactory, Lazy diskCache) {
        return new coil.fetch.HttpUriFetcher(url, options, callFactory, diskCache, true);
    }

    static Fetcher uri(Uri uri, Options options, int kind) {
        switch (kind) {
            case 0:
                return new coil.fetch.AssetUriFetcher(uri, options);
            case 1:
                return new coil.fetch.ContentUriFetcher(uri, options);
            default:
                return new coil.fetch.ResourceUriFetcher(uri, options);
        }
    }

    static Fetcher memory(Object data, Options options, int kind) {
        switch (kind) {
            case 0:
                return new coil.fetch.BitmapFetcher((Bitmap) data, options);
            case 1:
                return new coil.fetch.ByteBufferFetcher((ByteBuffer) data, options);
            default:
                return new coil.fetch.DrawableFetcher((Drawable) data, options);
        }
    }

    static Fetcher file(File file) {
        return new coil.fetch.FileFetcher(file);
    }
}
