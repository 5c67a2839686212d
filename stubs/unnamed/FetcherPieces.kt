// Stands in for Coil's fetchers as R8 renamed them (Fetcher.Factory, Fetcher, Options, the HTTP, asset,
// content and resource URI fetchers, the in-memory and file fetchers). Each hands on to the served Coil
// fetcher of its kind (made in CoilFetchers, since Coil keeps those classes internal to Kotlin callers).
package unnamed

import android.content.Context
import android.net.Uri
import coil.request.Options
import java.io.File

interface Fetcher : coil.fetch.Fetcher

/** Coil's Options: the context, with Coil's defaults for the rest. */
class FetchOptions(context: Context) {
    @JvmField val options = Options(context)
}

interface FetcherFactory {
    fun create(data: Any?, options: FetchOptions): Fetcher?
}

class HttpUriFetcher(url: String, options: FetchOptions, callFactory: Dispatcher, cacheFactory: Dispatcher) : Fetcher,
    coil.fetch.Fetcher by CoilFetchers.http(url, options.options, callFactory, cacheFactory)

/** Kind 0 an asset URI, 1 a content URI, 2 an android.resource URI. */
class UriFetcher(uri: Uri, options: FetchOptions, kind: Int) : Fetcher, coil.fetch.Fetcher by CoilFetchers.uri(uri, options.options, kind)

/** Kind 0 a Bitmap, 1 a ByteBuffer, 2 a Drawable. */
class MemoryFetcher(data: Any, options: FetchOptions, kind: Int) : Fetcher, coil.fetch.Fetcher by CoilFetchers.memory(data, options.options, kind)

class FileFetcher(file: File) : Fetcher, coil.fetch.Fetcher by CoilFetchers.file(file)

object UriChecks {
    /** An asset URI: file:///android_asset/... */
    @JvmStatic fun matches(uri: Uri) = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
