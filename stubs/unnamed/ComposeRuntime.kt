// Stands in for the Compose runtime as R8 renamed it (Composer and its second name UiComposer, the
// slot table, MutableState, derived state, composition locals, node appliers, ComposableLambda, the
// function interfaces of composable lambdas, effects) and for ComposeView: a plain composer that keeps
// remembered values in a table keyed by group path and whose nodes are Android views in ComposeHostView.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.MainScope

open class EmptyMarker : EmptySlot, Sentinel {
    companion object {
        @JvmField val NO_TRANSFORMATION = TextTransformation()
    }
}

object ComposerConstants {
    @JvmField val EMPTY = EmptyMarker()
}

object Markers {
    @JvmField val EMPTY = ComposerConstants.EMPTY
}

open class CompositionLocal(@JvmField val default: Any?)
class LocalKey(default: Any?) : CompositionKey(default)
open class CompositionLocalMap(@JvmField val map: Map<Any?, Any?>)
class LocalsMap(map: Map<Any?, Any?>) : CompositionLocalMap(map)

/** One node setter of Compose UI's node (policy 0, local map 1, key hash 2, modifier 3); also its reuse hook. */
open class NodeSetter(@JvmField val kind: Int)
open class NodeAction : NodeSetter(4)
class NodeHook : NodeAction()
open class NodeConstructor
class NodeFactory : NodeConstructor()

open class NodeSetters {
    companion object {
        @JvmField val SET_MEASURE_POLICY = NodeSetter(0)
        @JvmField val SET_LOCAL_MAP = NodeSetter(1)
        @JvmField val SET_COMPOSITE_KEY_HASH = NodeSetter(2)
        @JvmField val SET_MODIFIER = NodeSetter(3)
        @JvmField val APPLY_REUSED = NodeHook()
        @JvmField val CONSTRUCTOR = NodeFactory()
        @JvmField val SET_KEY_HASH = SET_COMPOSITE_KEY_HASH
        @JvmField val APPLY_KEY_HASH: NodeAction = APPLY_REUSED
    }
}

object NodeOps {
    @JvmField val setPolicy = NodeSetters.SET_MEASURE_POLICY
    @JvmField val setLocals = NodeSetters.SET_LOCAL_MAP
    @JvmField val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
    @JvmField val setModifier = NodeSetters.SET_MODIFIER
    @JvmField val keyHashHook = NodeSetters.APPLY_REUSED
    @JvmField val factory = NodeSetters.CONSTRUCTOR
    @JvmField val create = factory
    @JvmField val setMeasurePolicy = setPolicy
    @JvmField val setModifierDefaults = keyHashHook
}

open class NodeUpdates {
    companion object {
        @JvmStatic fun set(setter: NodeSetter, c: Composer, value: Any?) = c.setNode(setter.kind, value)
        @JvmStatic fun apply(c: Composer, action: NodeAction) {}
        @JvmStatic fun applyDefaults(c: Composer, action: NodeAction) {}
        @JvmStatic fun setCompositeKey(c: Composer, hash: Int, setter: NodeSetter) = c.setNode(setter.kind, hash)
    }
}

class UiHelpers : NodeUpdates() {
    companion object {
        @JvmStatic fun setValue(setter: NodeSetter, c: Composer, value: Any?) = set(setter, c, value)
        @JvmStatic fun applyHook(c: Composer, hook: NodeHook) {}
        @JvmStatic fun statusIcon() = VectorIcon("Filled.Info")
        @JvmField val startArrangement = LazyLayouts.START
        @JvmField val topArrangement = LazyLayouts.TOP
        @JvmField val defaultMarker = ComposerSentinels.EMPTY
        @JvmStatic fun button(onClick: ValueSupplier, m: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
            content: ComposableContent, c: Composer, changed: Int, defaults: Int) = LazyLayouts.button(onClick, m, enabled, shape, colors, elevation, border, padding, content, c, changed, defaults)
    }
}

open class CompositeKeyHelper {
    companion object {
        @JvmStatic fun setCompositeKeyHash(hash: Int, c: Composer, setter: NodeSetter, c2: Composer, action: NodeSetter) =
            c.setNode(setter.kind, hash)
    }
}

class KeyHashHelper {
    companion object {
        @JvmStatic fun applyKeyHash(hash: Int, c: Composer, setter: NodeSetter, c2: Composer, action: NodeSetter) =
            c.setNode(setter.kind, hash)
    }
}

/**
 * A pass runs the content from the root group. Each group's path (parent path, key, occurrence)
 * names its slot list in the host's table, so remembered values survive passes; groups a pass does
 * not visit are dropped. Views are made anew on each pass.
 */
open class Composer(@JvmField val host: ComposeHostView) {
    /** The slot table as DispatchTask's search reads it: views are rebuilt each pass, so it holds no groups. */
    @JvmField val table = SlotTable()
    @JvmField val ready = true
    fun currentState(): Any? = null
    @JvmField var inserting = false
    @JvmField var isInserting = false
    @JvmField var compoundKeyHash = 0L
    @JvmField var compositeKeyHash = 0L
    @JvmField var keyHash = 0L
    @JvmField val locals = HashMap<Any?, Any?>()

    private class Group(val path: String, val slots: ArrayList<Any?>, val fresh: Boolean) {
        var i = 0
        var pushed = false
        val seen = HashMap<String, Int>()
    }

    private val old = host.slots
    private val now = HashMap<String, ArrayList<Any?>>()
    private val groups = ArrayList<Group>()
    private val views = arrayListOf<ViewGroup>(host)

    init {
        enter("")
    }

    private fun enter(path: String) {
        val s = old[path]
        val g = Group(path, s ?: ArrayList(), s == null)
        now[path] = g.slots
        groups.add(g)
        mark()
    }

    private fun mark() {
        val g = groups.last()
        inserting = g.fresh
        isInserting = g.fresh
        compoundKeyHash = g.path.hashCode().toLong()
        keyHash = compoundKeyHash
    }

    fun finish() {
        host.slots = now
    }

    /** Composing never skips: every pass rebuilds the views, so every body runs. */
    val skipping: Boolean get() = false

    fun shouldExecute(flags: Int, changed: Boolean) = changed || !skipping
    /**
     * Does nothing here, unlike Compose, which skips past the rest of the current group's slots.
     */
    fun skipToGroupEnd() {}

    fun startGroup(key: Int) {
        val p = groups.last()
        val k = key.toString()
        val n = (p.seen[k] ?: 0) + 1
        p.seen[k] = n
        enter("${p.path}/$k.$n")
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun startNode() = startReusableNode()
    fun startReusableNode() = startGroup(125)
    /**
     * The factory is ignored, unlike Compose, which calls it to make the node; here the view comes
     * from the measure policy in setNode.
     */
    fun createNode(factory: NodeConstructor?) {}
    fun useNode() {}

    fun end(node: Boolean) {
        if (groups.removeAt(groups.size - 1).pushed) views.removeAt(views.size - 1)
        mark()
    }

    fun endGroup(node: Boolean) = end(node)

    fun rememberedValue(): Any? {
        val g = groups.last()
        return if (g.i < g.slots.size) g.slots[g.i++] else ComposerConstants.EMPTY.also { g.i++ }
    }

    fun updateRememberedValue(value: Any?) {
        val g = groups.last()
        while (g.slots.size < g.i) g.slots.add(ComposerConstants.EMPTY)
        g.slots[g.i - 1] = value
    }

    fun changed(value: Any?): Boolean {
        val o = rememberedValue()
        if (o !== ComposerConstants.EMPTY && o == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() === value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedFloat(value: Float) = changed(value)
    fun changedInt(value: Int) = changed(value)

    fun consume(local: Any?): Any? = if (locals.containsKey(local)) locals[local] else (local as CompositionLocal).default
    fun currentCompositionLocalMap() = CompositionLocalMap(HashMap(locals))
    fun currentLocalMap() = LocalMap(HashMap(locals))
    fun currentLocals() = LocalsMap(HashMap(locals))

    /** The node's measure policy makes its view (column, row or box); its modifier, kept as the view's tag, lays it out. */
    fun setNode(kind: Int, value: Any?) {
        if (kind == 0) {
            val v = (value as MeasurePolicy).create(host.context)
            add(v)
            views.add(v)
            groups.last().pushed = true
        } else if (kind == 3) {
            views.last().tag = value
            NodeLook.place(views.last(), value)
        }
    }

    /** Adds the view to the current node, laid out by the modifier in its tag. */
    fun add(v: View) {
        views.last().addView(v)
        NodeLook.place(v, v.tag)
    }

    /** Adds the view and composes body into it, in a group of its own. */
    fun into(v: ViewGroup, body: () -> Any?) {
        add(v)
        views.add(v)
        startGroup(0)
        body()
        end(false)
        views.removeAt(views.size - 1)
    }
}

class UiComposer(host: ComposeHostView) : Composer(host) {
    fun shouldCompose(flags: Int, changed: Boolean) = shouldExecute(flags, changed)
    fun skipGroup() = skipToGroupEnd()
    fun beginGroup(key: Int) = startGroup(key)
    fun readRemembered() = rememberedValue()
    fun writeRemembered(value: Any?) = updateRememberedValue(value)
    fun hasChanged(value: Any?) = changed(value)
    fun hasInstanceChanged(value: Any?) = changedInstance(value)
    fun hasFloatChanged(value: Float) = changedFloat(value)
    fun readLocal(local: Any?) = consume(local)
    fun beginReusableNode() = startReusableNode()
    fun insertNode(factory: NodeConstructor?) = createNode(factory)
    fun reuseNode() = useNode()
}

/** MutableState: a write of a new value schedules one new pass. */
class MutableStates(initial: Any?) : Tracker {
    private val host = ComposeHostView.composing
    override var value: Any? = initial
        set(v) {
            if (field != v) {
                field = v
                ComposeHostView.schedule(host)
            }
        }

    companion object {
        @JvmStatic fun mutableStateOf(value: Any?): Tracker = MutableStates(value)
    }
}

object DerivedStates {
    @JvmStatic fun derive(calc: ValueSupplier): ObservableValue = object : ObservableValue {
        override val value get() = calc.invoke()
    }

    /**
     * Both objects run calc on every read, unlike Compose's derivedStateOf, which keeps the result
     * until a state it read changes.
     */
    @JvmStatic fun derivedStateOf(calc: ValueSupplier): ValueState = object : ValueState {
        override val value get() = calc.invoke()
    }
}

/** kotlin's Function0 as R8 renamed it: implementers give invoke, create or get, and the others call it. */
interface ValueSupplier : () -> Any? {
    fun get(): Any? = invoke()
    fun create(): Any? = get()
    override fun invoke(): Any? = create()
}

interface ValueCallback : (Any?) -> Any?

interface TriFunction : Function3<Any?, Any?, Any?, Any?>

/** A composable body of two (composer, changed) or four arguments. */
interface ContentFunction : kotlin.jvm.functions.Function2<Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
}

abstract class LambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

/** ComposableLambda: runs the body it wraps with the arguments it is given. */
open class ComposableContent(@JvmField val block: Any?) : kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, changed: Any?) = (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>)(c, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, c: Any?, changed: Any?) = (block as Function3<Any?, Any?, Any?, Any?>)(scope, c, changed)
}

object LambdaFactory {
    @JvmStatic fun composableLambda(key: Int, block: Any?, c: Composer) = ComposableContent(block)
}

/** LaunchedEffect: starts the block on the main thread when a key it is given changes; the app's `Effects` adds its tabs. */
open class LaunchEffects {
    companion object {
        @JvmStatic fun launchEffect(block: BinaryFunction, c: Composer, key: Any?) = StoreWidgetParts.launchEffect(block, c, key)
        @JvmStatic fun rememberScope(c: Composer) = StoreWidgetParts.rememberScope(c)
        @JvmStatic fun disposeEffect(key: Any?, effect: UnaryFunction, c: Composer) = StoreWidgetParts.disposeEffect(key, effect, c)
        @JvmStatic fun launch(block: SuspendBlock, c: Composer, key: Any?) = launchKeyed(key, null, block, c)

        @JvmStatic fun launchKeyed(key1: Any?, key2: Any?, block: SuspendBlock, c: Composer) {
            if (!(c.changed(key1) or c.changed(key2))) return
            // A new scope per launch that is never cancelled, unlike Compose's LaunchedEffect,
            // which cancels the running block when a key changes or the effect leaves composition.
            val scope = MainScope()
            val done = object : ContinuationHandle {
                override val context = scope.coroutineContext
                override fun resumeWith(result: kotlin.Result<Any?>) {}
            }
            block.create(done, TaskScope.of(scope)).resumeWith(kotlin.Result.success(kotlin.Unit))
        }
    }
}

/** ComposeView: runs its content when attached and again on each scheduled pass. */
class ComposeHostView(context: Context) : FrameLayout(context) {
    @JvmField var slots = HashMap<String, ArrayList<Any?>>()
    private var content: Any? = null

    /**
     * Ignores the parent, unlike ComposeView, which composes under the parent composition it is
     * given.
     */
    fun setParentCompositionContext(parent: Any?) {}
    fun content(flags: Int, c: Composer) = (content as? ComposableContent)?.invoke(c, flags)

    fun setContent(content: ComposableContent) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hosts.add(this)
        compose()
    }

    override fun onDetachedFromWindow() {
        hosts.remove(this)
        super.onDetachedFromWindow()
    }

    /** As ComposeView, content that fills its constraints fills the space this view is offered. */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val lp = getChildAt(0)?.layoutParams
        fun fill(spec: Int, match: Boolean) =
            if (match && MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST) MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) else spec
        super.onMeasure(fill(widthSpec, lp?.width == LayoutParams.MATCH_PARENT), fill(heightSpec, lp?.height == LayoutParams.MATCH_PARENT))
    }

    fun compose() {
        removeAllViews()
        val c = UiComposer(this)
        val outer = composing
        composing = this
        try {
            (content as? ComposableContent)?.invoke(c, 0)
            c.finish()
        } finally {
            composing = outer
        }
    }

    companion object {
        /** The host whose pass is running: states and navigators made in it belong to it. */
        @JvmField var composing: ComposeHostView? = null
        private val hosts = ArrayList<ComposeHostView>()
        private val dirty = LinkedHashSet<ComposeHostView>()
        private val pass = Runnable {
            val due = dirty.filter { it.isAttachedToWindow }
            dirty.clear()
            due.forEach { it.compose() }
        }

        private var handler: Handler? = null

        /** Schedules one new pass of the host (of every attached host when none is named) on the main looper. */
        @JvmStatic @JvmOverloads fun schedule(host: ComposeHostView? = null) {
            if (host == null) dirty.addAll(hosts) else dirty.add(host)
            val h = handler?.takeIf { it.looper === Looper.getMainLooper() } ?: Handler(Looper.getMainLooper()).also { handler = it }
            h.removeCallbacks(pass)
            h.post(pass)
        }
    }
}
