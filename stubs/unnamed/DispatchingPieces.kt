// Stands in for what DispatchingFunction and UnhandledKeyDispatcher name under R8's names. Kind 10
// (download click) is the app's; kind 28 (activity's back handling) registers the navigator's Back
// with the activity's dispatcher; the others come from libraries R8 merged in (Compose's scrolling,
// key and text input, saveable state and snapshot observers, layout placing, drawing, interactions,
// navigation's back stack and lifecycle) and nothing here creates them, so their pieces carry values
// only.
package unnamed

object Stubs {
    @JvmStatic fun fail(): Nothing = throw UnsupportedOperationException()
}

// Lists that drop an entry, and flags.
class RemovableList {
    @JvmField val items = ArrayList<Any?>()
    fun remove(item: Any?) = items.remove(item)
}

class CancellableEntry
class CancellableTask

class BooleanHolder {
    @JvmField var value = false
}

// Scrolling and key input.
enum class ScrollAxis { Vertical, Horizontal }

class ScrollableNode(@JvmField val orientation: ScrollAxis, @JvmField val scrollLogic: Logic) {
    fun isReversed() = false

    class Logic {
        fun consume(delta: Float): Any? = delta
    }
}

class ScrollChannel {
    companion object {
        @JvmStatic fun send(channel: ScrollChannel, value: Any?) {}
    }
}

object PackedFloats {
    @JvmStatic fun scale(factor: Float, packed: Long) = packed
}

class KeyInput
class ScrollInput

interface EventTarget {
    fun handleKeyEvent(input: KeyInput): Boolean
    fun handleScrollEvent(input: ScrollInput): Boolean
}

// Text input sessions.
interface CancelHandle {
    fun cancel()
}

class InputSessionNode {
    @JvmField var job: CancelHandle? = null
}

class InputSessionHost {
    @JvmField var onDispose: Callback? = null
}

// Drawing.
class ShapePath
class FillBrush

object DrawHelpers {
    /**
     * Both functions draw nothing, unlike DrawScope's drawPath and drawRect.
     */
    @JvmStatic fun fillShape(canvas: Any?, path: Any?, brush: Any?, alpha: Float, style: Any?, mask: Int) {}
    @JvmStatic fun fillArea(canvas: Any?, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}
}

class IndicatorNode(@JvmField val colorAnimation: AnimatedValue)

// Listeners and waiters.
class Waiter

class EntrySet {
    fun removeEntry(waiter: Waiter) {}
}

class ListenerHost(@JvmField val listeners: Any?)

// Pages and lists.
interface PageSelector {
    fun select(page: Int)
}

interface ListContentScope {
    fun items(count: Int, key: Any?, content: Any?)
}

class ListLambda(@JvmField val kind: Int, @JvmField val items: List<*>)

class FrameScheduler(@JvmField val handler: android.os.Handler)
class PostedTask : Runnable {
    override fun run() {}
}

// Interactions, saveable state, snapshot observers.
class InteractionEntry
class InteractionTracker(@JvmField val active: Tracker) {
    @JvmField val interactions = ArrayList<Any?>()
}

class DisposeAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
class DisposeLambda(@JvmField val kind: Int)

class SaveableHolder
class SaveableConfig
class StateRegistry(@JvmField val holder: SaveableHolder?, restored: Map<*, *>?, @JvmField val config: SaveableConfig?) {
    /** Saved-state providers by key (androidx savedstate's registerSavedStateProvider). */
    @JvmField val providers = LinkedHashMap<String, StateSaver>()
    fun registerProvider(key: String, provider: StateSaver) { providers[key] = provider }
    @JvmField val entries = Entries()

    class Entries {
        fun register(key: Any?) {}
    }
}

open class TrackedState
class ObservedRead(@JvmField val value: Any?, @JvmField val state: TrackedState)

class HashSlotMap {
    fun get(key: Any?): Any? = null
}

class HashSlotSet {
    @JvmField val elements = arrayOfNulls<Any?>(0)
    @JvmField val metadata = LongArray(0)
    /**
     * Nothing is stored and false always comes back, whereas a scatter set's add gives true for a
     * new element.
     */
    fun add(element: Any?) = false
}

class ObserverRegistry {
    @JvmField val pending = ArrayList<Any?>()
    @JvmField val valueMap = HashSlotMap()
    @JvmField val readSet = HashSlotSet()
}

interface ObjectRecorder {
    fun record(value: Any?)
}

// Navigation's destinations, back stack options and lifecycle.
open class Destination(@JvmField val key: Key, @JvmField val parent: Destination?) {
    class Key(@JvmField val id: Int)
}

class DestinationGraph(key: Key, parent: Destination?) : Destination(key, parent)

object DestinationSequences {
    @JvmStatic fun hierarchy(start: Destination) = generateSequence(start) { it.parent }.asIterable()
}

object SequenceUtils {
    /**
     * Only the seed comes back. Kotlin's generateSequence would keep applying next until it gives
     * null.
     */
    @JvmStatic fun generate(seed: Any?, next: Any?): Iterable<Any?> = listOf(seed)
}

class TransitionIds {
    @JvmField var enter = 0
    @JvmField var exit = 0
}

class RouteOptions {
    @JvmField val animations = TransitionIds()
    @JvmField var popUpToId = 0
    @JvmField var popUpInclusive = false
}

class RouteObserver

interface LifecycleHub {
    fun addObserver(observer: RouteObserver)
    fun removeObserver(observer: RouteObserver)
}

interface OwnerScope {
    fun lifecycle(): LifecycleHub?
}

class RouteCore {
    @JvmField var graph: DestinationGraph? = null
    @JvmField val lifecycleObserver = RouteObserver()
    @JvmField var lifecycleOwner: OwnerScope? = null
    fun currentDestination(): Destination? = null
}

class RouteController(@JvmField val core: RouteCore)

class EffectHandle

// Semantics' click action.
interface NoArgFunction : () -> Any?

class ActionLambda(@JvmField val kind: Int, @JvmField val onClick: NoArgFunction) : () -> Any? {
    override fun invoke() = onClick()
}

// Layout placing.
class MeasuredChild
class PackedIntOffset(@JvmField val packed: Long)
class PointerPosition(@JvmField val packed: Long)

class PlacingScope {
    @JvmField var recording = false
    /**
     * One dp is treated as one pixel and truncated, while Compose's roundToPx scales by density
     * and rounds.
     */
    fun roundToPx(dp: Float) = dp.toInt()
    fun placeAt(child: MeasuredChild, x: Int, y: Int, z: Float) {}

    companion object {
        @JvmStatic fun placeRelativeDefault(scope: PlacingScope, child: MeasuredChild, x: Int, y: Int) {}
        @JvmStatic fun placeWithLayerDefault(scope: PlacingScope, child: MeasuredChild, x: Int, y: Int, layer: Any?, mask: Int) {}
        @JvmStatic fun placeRelativeAt(scope: PlacingScope, child: MeasuredChild, x: Int, y: Int) {}
    }
}

class OffsetNode(@JvmField val offsetProvider: (Any?) -> Any?, @JvmField val rtlAware: Boolean)
class OffsetXYNode(@JvmField val offsetX: Float, @JvmField val offsetY: Float, @JvmField val rtlAware: Boolean)

class GestureNode {
    fun bounds() = Bounds(0)

    class Bounds(@JvmField val size: Long)
}

class PlaceListLambda(@JvmField val kind: Int, @JvmField val placeables: List<*>) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = kotlin.Unit
}

// Activity's back handling.
class CallbackHost {
    @JvmField val callbacks = ArrayList<Any?>()
}

class CallbackPair(@JvmField val callback: Any?, @JvmField val host: CallbackHost)
class CallbackAdapter(@JvmField val host: CallbackHost, @JvmField val completion: Any?)
class CallbackWrapper(@JvmField val host: CallbackHost, @JvmField val adapter: CallbackAdapter)

/** R8 gave one name to the back dispatcher (its value the activity's OnBackPressedDispatcher) and to the lazy values that HttpUriFetcherFactory holds (Coil's call factory and disk cache). */
class Dispatcher @JvmOverloads constructor(value: () -> Any? = { null }) : Lazy<Any?> by lazy(value) {
    companion object {
        /** OnBackPressedDispatcher.addCallback, for a dispatcher whose value is the activity's. */
        @JvmStatic fun register(dispatcher: Dispatcher, callback: Any?) =
            (dispatcher.value as androidx.activity.OnBackPressedDispatcher).addCallback(callback as androidx.activity.OnBackPressedCallback)
    }
}

interface DispatcherOwner {
    fun registry(): Registry

    class Registry(@JvmField val dispatcher: Dispatcher)
}

class BackHandlerBinding(@JvmField val dispatcher: Dispatcher?, @JvmField val owner: DispatcherOwner?)
