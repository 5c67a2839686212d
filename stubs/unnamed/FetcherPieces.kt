// Stands in for Coil's fetchers as R8 renamed them (Fetcher.Factory, Fetcher, Options, the HTTP, asset,
// content and resource URI fetchers, the in-memory and file fetchers). Coil is not served, so these are
// plain: each fetcher keeps what it is made with.
package unnamed

import android.net.Uri
import java.io.File

interface Fetcher
class FetchOptions

interface FetcherFactory {
    fun create(data: Any?, options: FetchOptions): Fetcher?
}

class HttpUriFetcher(@JvmField val url: String, @JvmField val options: FetchOptions, @JvmField val callFactory: Dispatcher, @JvmField val cacheFactory: Dispatcher) : Fetcher
class UriFetcher(@JvmField val uri: Uri, @JvmField val options: FetchOptions, @JvmField val kind: Int) : Fetcher
class MemoryFetcher(@JvmField val data: Any, @JvmField val options: FetchOptions, @JvmField val kind: Int) : Fetcher
class FileFetcher(@JvmField val file: File) : Fetcher

object UriChecks {
    /** An asset URI: file:///android_asset/... */
    @JvmStatic fun matches(uri: Uri) = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
