/*
 * Creates an HttpUriFetcher only for a Uri whose scheme equals "http" or "https", handing it the
 * URI string, the options and both dispatchers kept since construction. Any other scheme returns
 * null. A non-Uri data argument fails the cast with ClassCastException.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements FetcherFactory {
    public final Dispatcher callFactory;
    public final Dispatcher cacheFactory;

    public HttpUriFetcherFactory(Dispatcher callFactory, Dispatcher cacheFactory) {
        this.callFactory = callFactory;
        this.cacheFactory = cacheFactory;
    }

    @Override // unnamed.FetcherFactory
    public final Fetcher create(Object data, FetchOptions options) {
        Uri uri = (Uri) data;
        if (Equality.areEqual(uri.getScheme(), "http") || Equality.areEqual(uri.getScheme(), "https")) {
            return new HttpUriFetcher(uri.toString(), options, this.callFactory, this.cacheFactory);
        }
        return null;
    }
}
