// Stand-ins for Coil's image-request pieces as R8 renamed them. Coil is not served, so these are
// plain: they carry the types that the first-commit results and continuations name.
package unnamed

/** Coil's ImageRequest. */
class LoadRequest

/** Coil's ImageResult: every result names its request. */
abstract class LoadResult {
    abstract fun getRequest(): LoadRequest
}

/** Coil's AsyncImagePainter.State: every state names its painter. */
abstract class PainterState {
    abstract fun getPainter(): ImagePainter?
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
