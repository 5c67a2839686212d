// Stand-ins for kotlin stdlib, kotlinx-coroutines and Okio pieces as R8 renamed them. Each hands on
// to the served class; the names that only carry values are marked as such.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** kotlin's Reflection class: the factory it holds when kotlin-reflect is absent. */
object ReflectionSupport {
    @JvmField val factory = kotlin.jvm.internal.ReflectionFactory()
}

/** kotlin's KotlinReflectionNotSupportedError. */
class ReflectionMissingError(message: String) : kotlin.jvm.KotlinReflectionNotSupportedError(message)

/** The Java class that owns a synthetic property reference; it has no members. */
class SyntheticOwner

/** kotlin's string-template concatenation of three parts. */
object StringBuilders {
    @JvmStatic fun concat(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)
}

/** kotlinx-coroutines' Flow and FlowCollector. */
interface SuspendSource : Flow<Any?>
interface Collector : FlowCollector<Any?>

/** kotlin's CoroutineContext.Element. */
interface ContextElement : CoroutineContext.Element

/** A suspend function's owner whose continuation is HandlerContinuation; nothing here implements it. */
interface SuspendingHandler {
    suspend fun handle(a: Any?, b: Any?, c: Any?, d: Any?): Any?
}

/** kotlin's Ref.ObjectRef (final, so not extended): a box that a suspend function spills. */
class ValueRef

/** kotlin's KMappedMarker, the read-only collection marker. */
interface ReadOnlyMarker : kotlin.jvm.internal.markers.KMappedMarker

/** kotlin's Sequence, and an iterator over it. */
interface ItemSequence : Sequence<Any?>
class ItemSequenceIterator(source: ItemSequence) : Iterator<Any?> by source.iterator()

/** The key and value types of a read-only entry; they carry nothing, and a value type may extend EntryValue. */
class EntryKey
open class EntryValue

/** Okio's ByteString with its data array, and its companion's encodeUtf8. */
class ByteData(string: ByteString) {
    /**
     * This holds a copy of the bytes, so writing to it leaves the ByteString unchanged, unlike
     * Okio's internal data array.
     */
    @JvmField val data: ByteArray = string.toByteArray()

    companion object {
        @JvmField val EMPTY = ByteData(ByteString.EMPTY)
    }
}

object ByteDataFactory {
    @JvmStatic fun fromUtf8(text: String) = ByteData(text.encodeUtf8())
}
