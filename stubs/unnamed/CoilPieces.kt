// Stand-ins for Coil's image-request pieces as R8 renamed them: the request, its results, the painter
// states and the image loader, whose fetching hands on to the served Coil fetchers (FetcherPieces.kt)
// through the first-commit factories; a fetched source decodes with the platform's BitmapFactory.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.fetch.DrawableResult
import coil.fetch.SourceResult
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coil's ImageRequest: the data to load. */
open class LoadRequest(@JvmField val data: Any?)

/** Coil's ImageResult: every result names its request. */
abstract class LoadResult {
    abstract fun getRequest(): LoadRequest
}

/** Coil's SuccessResult: the loaded drawable. */
class SuccessResult(@JvmField val drawable: Drawable, private val request: LoadRequest) : LoadResult() {
    override fun getRequest() = request
}

/** Coil's AsyncImagePainter.State: every state names its painter. */
abstract class PainterState : ImageState() {
    abstract fun getPainter(): ImagePainter?
}

/** AsyncImagePainter.State.Success. */
class ImageSuccess(private val painter: ImagePainter, @JvmField val result: SuccessResult) : PainterState() {
    override fun getPainter() = painter
}

/**
 * Coil's ImageLoader: its registry's fetcher factories, tried in order for the data's type (a string
 * maps to its Uri, a file: Uri that is no asset to its File). A failure gives an ErrorResult.
 */
class LoaderHandle {
    private val factories = listOf(
        Uri::class.java to HttpUriFetcherFactory(Dispatcher { StoreViewModel.httpClient }, Dispatcher()),
        File::class.java to ImageSourceFactory(5),
        Uri::class.java to ImageSourceFactory(0),
        Uri::class.java to ImageSourceFactory(3),
        Uri::class.java to ImageSourceFactory(6),
        Drawable::class.java to ImageSourceFactory(4),
        Bitmap::class.java to ImageSourceFactory(1),
        ByteBuffer::class.java to ImageSourceFactory(2))

    /**
     * No memory cache is read or filled here, unlike Coil's ImageLoader.
     */
    suspend fun execute(request: LoadRequest, context: Context): LoadResult = withContext(Dispatchers.IO) {
        try {
            var data = request.data.let { if (it is String) Uri.parse(it) else it }
            if (data is Uri && data.scheme == "file" && !UriChecks.matches(data)) data = File(data.path!!)
            val options = FetchOptions(context)
            val fetcher = factories.firstNotNullOfOrNull { (type, factory) -> if (type.isInstance(data)) factory.create(data, options) else null }
                ?: throw IllegalStateException("Unable to create a fetcher that supports: $data")
            val drawable = when (val fetched = fetcher.fetch()) {
                is DrawableResult -> fetched.drawable
                is SourceResult -> fetched.source.use {
                    // Decodes at full size with no sampling, unlike Coil's decoder, which scales
                    // to the request's size.
                    BitmapDrawable(context.resources, BitmapFactory.decodeStream(it.source().inputStream()) ?: throw IllegalStateException("Unable to decode: $data"))
                }
                null -> throw IllegalStateException("Unable to fetch: $data")
            }
            SuccessResult(drawable, request)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ErrorResult(null, request, e)
        }
    }
}

/** Coil's Size.Dimension, and its Undefined value. */
interface Dimension
object DefaultDimension : Dimension

/** Types that Coil's request execution spills into its continuation. */
class RequestTarget
class CallScope
class RequestOptions
class LoadListener

/** The suspend function whose continuation is SuspendContinuation; nothing here implements it. */
interface RequestExecutor {
    suspend fun execute(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?): Any?
}
