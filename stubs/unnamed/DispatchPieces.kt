// Stands in for what DispatchTask's kinds name under R8's names. Kinds 0, 8, 11 and 13 are the app's
// (the scope launching the store update and its cancellable job); the others come from libraries R8
// merged in (OkHttp's HTTP/2 connection and settings, Compose's slot table search, text selection
// geometry, navigation entries, coroutine channels, Android's TextClassification options) and nothing
// here creates them, so their pieces carry values only.
package unnamed

import android.app.ActivityOptions
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// The app's: the view model's scope, the IO dispatcher, and a launched job that can be cancelled.
class ManagedScope(scope: CoroutineScope) : CoroutineScope by scope

object Scopes {
    @JvmStatic fun of(vm: StoreViewModel) = ManagedScope(vm.viewModelScope)
}

object ExecutionContexts {
    @JvmField val BACKGROUND = Dispatchers.IO
}

/** A launched job that its caller can cancel; being a Job, it is kept in the view model's download map. */
class Cancellable(@JvmField val job: Job) : Job by job {
    /**
     * The cause is dropped, so the job is always cancelled with the default CancellationException.
     */
    fun cancel(cause: Any?) = job.cancel()
}

// Plain holders and checks.
class Holder {
    @JvmField var value: Any? = null
}

object Compare {
    @JvmStatic fun equal(a: Any?, b: Any?) = a == b
}

object MathUtils {
    @JvmStatic fun clamp(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun clampInt(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
}

object Errors {
    @JvmStatic fun fail(): Nothing = throw IllegalStateException()
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}

object Logging {
    fun log(message: String, level: Int, t: Throwable?) = android.util.Log.w("Store", message, t)
}

interface Channel {
    fun send(value: Any?)
}

interface Supplier
interface Source
interface Visitor {
    fun visit(value: Any?)
}

class DelegatingSource {
    @JvmField var delegate: Supplier? = null
}

object Dispatch {
    @JvmField val DEFAULT = Dispatchers.Default
}

object Flows {
    @JvmStatic fun firstOf(source: Source, context: Any?): Any? = null
}

class Presenter {
    fun show(entry: Entry, animate: Boolean) {}
}

// Drawing a cached outline.
class Painter(@JvmField val painter: Shape) {
    @JvmField var cache: Any? = null

    interface Shape {
        fun create(size: Long, direction: Any?, scope: Any?): Any?
    }
}

class DrawScope(@JvmField val context: Context, private val direction: Any?) {
    fun getLayoutDirection() = direction

    class Context(private val size: Long) {
        fun size() = size
    }
}

class Snapshot(@JvmField val bounds: Any?, @JvmField val offset: Any?)

// Compose's slot table, searched for the group or slot that holds a value.
class ComposeTask(@JvmField val composer: Composer)

class SlotTable {
    @JvmField var groupsSize = 0
    fun open() = SlotReader(this)
}

class SlotReader(table: SlotTable) {
    @JvmField val groups = IntArray(0)
    @JvmField val groupsSize = table.groupsSize
    @JvmField val slotsSize = 0
    /**
     * This reader returns no groups, slots or nodes whatever groupsSize says, unlike Compose's
     * SlotReader.
     */
    fun isNode(group: Int) = false
    fun node(group: Int): Any? = null
    fun slot(group: Int, index: Int): Any? = null
    fun close() {}
}

class SlotWrapper(@JvmField val value: Any?)
class SlotPosition(@JvmField val group: Int, @JvmField val data: Int?)

object SlotGroups {
    @JvmStatic fun dataAnchor(groups: IntArray, group: Int) = groups[group * 5 + 4]
}

object SlotQueries {
    @JvmStatic fun collect(reader: SlotReader, group: Int, data: Int?) = ArrayList<Any?>()
}

object EmptyItems {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** What the slot search found. Note: in Kotlin files of package unnamed this shadows kotlin.Result; write kotlin.Result there. */
class Result(@JvmField val items: List<*>, @JvmField val ready: Boolean)

// Positions as packed longs.
interface CoordinateSource {
    fun windowToLocal(mapper: CoordinateMapper?): Long
}

object Offsets {
    @JvmStatic fun toLong(packed: Long) = packed
}

class OffsetValue(@JvmField val packed: Long)

class Offset(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun equals(a: Long, b: Long) = a == b
    }
}

// Store items, navigation entries, view model bindings, nodes.
class StoreItem
class Entry

class EntryStore(@JvmField val state: MutableState) {
    @JvmField val lock = Any()
}

/** A state whose value is replaced by commit. */
class MutableState(initial: Any?) : Tracker {
    override var value: Any? = initial
    fun commit(expected: Any?, value: Any?) {
        this.value = value
    }
}

class Data
class Store
class Ref(override val value: Any?) : StateValue
class ViewModelState(override val value: Any?) : StateValue
class Scoped(@JvmField val holder: Key) {
    class Key(@JvmField val key: Any?)
}

class Binding(@JvmField val store: Store, @JvmField val data: Data)
class Bound(@JvmField val scoped: Scoped, @JvmField val data: Data, @JvmField val binding: Binding)
class Node
class Wrapper(@JvmField val node: Node, @JvmField val defaults: Any?, @JvmField val modifier: Modifier)

// Scrolling, counting, maps.
class Scroll(@JvmField val animatable: Value) {
    class Value(private val v: Float) {
        fun current() = v
    }
}

class Fraction(private val v: Float) {
    fun value() = v
}

class Counter {
    fun get() = 0
}

class Gate(@JvmField val counter: Any?)

interface Callback {
    fun run() {}
    fun call(value: Any?): Any? = null
}

class LongKeyMap {
    @JvmField val values = arrayOfNulls<Any?>(0)
    @JvmField val keys = LongArray(0)
}

object Options {
    @JvmStatic fun from(options: ActivityOptions) = Wrapped(options)

    class Wrapped(private val options: ActivityOptions) {
        fun toBundle(): Bundle = options.toBundle()
    }
}

interface Scope : CoroutineScope
class Sink
class Action(@JvmField val sink: Sink?, completion: Any?, @JvmField val kind: Int)

// OkHttp's HTTP/2 connection, its streams and settings.
enum class ErrorCode { PROTOCOL_ERROR }

class Stream {
    @JvmField var windowBytes = 0L
    @Throws(IOException::class) fun close(code: ErrorCode, e: IOException?) {}
}

class Connection(@JvmField val name: String) {
    @JvmField val reader = Reader()
    @JvmField val writer = Writer()
    @JvmField var peerSettings = Settings()
    @JvmField val streams = LinkedHashMap<Int, Stream>()
    @JvmField val executor: Any? = null
    /**
     * This is a no-op, unlike OkHttp, whose close shuts the streams and the socket.
     */
    fun close(a: ErrorCode, b: ErrorCode, e: IOException?) {}

    class Reader {
        fun onStream(stream: Stream) {}
        fun ack(connection: Connection, settings: Settings) {}
    }

    class Writer {
        @Throws(IOException::class) fun apply(settings: Settings) {}
    }
}

class SettingsTask(@JvmField val connection: Any?)

object Tasks {
    /**
     * The task runs at once on the calling thread, ignoring executor and name, where OkHttp's task
     * queue schedules it.
     */
    @JvmStatic fun execute(executor: Any?, name: String, task: ValueSupplier) = task()
}

// Text selection: where the selection handle sits on its line.
enum class Mode { NONE, START, END, CURSOR }

object ModeMappings {
    @JvmField val ORDER = intArrayOf(-1, 1, 2, 3)
}

class Text(@JvmField val content: String)

class Layout {
    fun lineForOffset(offset: Int) = 0
    fun lineTop(line: Int) = 0f
    fun lineBottom(line: Int) = 0f
}

class Metrics(@JvmField val layout: Layout) {
    fun lineLeft(line: Int) = 0f
    fun lineRight(line: Int) = 0f
}

class Geometry(@JvmField val metrics: Metrics) {
    fun mapPosition(packed: Long) = packed
}

class DragState(@JvmField val textState: Holder) {
    fun geometry(): Geometry? = null
}

class Controller(@JvmField val state: StateValue, @JvmField val text: TextMap) {
    @JvmField var drag: DragState? = null
    fun anchorPosition(): Delay? = null
    fun currentText(): Text? = null
    fun selection() = Selection(0)

    class Selection(@JvmField val range: Long)
    class TextMap {
        fun offsetAt(index: Int) = index
    }
}

/** What the first commit's Defaults interface points at. */
object ConfigDefaults

/** Compose's float formatting, as FloatRect's text form (reached through CoordinateMapper) uses it. */
object NumberText {
    /**
     * This prints the full Float form (1.234 gives "1.234"), while Compose's Rect text rounds to
     * one decimal ("1.2").
     */
    @JvmStatic fun format(value: Float) = value.toString()
}
