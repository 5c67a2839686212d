// Stands in for Compose internals as R8 renamed them that the store screens' files name but that the
// stand-in never runs: the text field's editor state and semantics (foundation's TextFieldState,
// TextFieldDelegate, CoreTextFieldSemanticsModifierNode), AnimatedContent's transition pieces, the
// snapshot system's observer switch, drawing scopes, paths and brushes, the pager's layout info and
// snapping, the indication node and interaction sources, pointer input and semantics property keys.
// Each keeps its values; none measures, paints or animates.
package unnamed

import android.graphics.Path
import android.view.autofill.AutofillValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

interface OneArgFunction : (Any?) -> Any?
interface SingleArgFunction : (Any?) -> Any?
interface ThreeArgFunction : Function3<Any?, Any?, Any?, Any?>
interface BinaryFunction : kotlin.jvm.functions.Function2<Any?, Any?, Any?>

// Text editing
class AnnotatedText(@JvmField val text: String) : CharSequence by text
class TextValue(text: String, @JvmField val selection: Long, mask: Int) {
    @JvmField val annotatedText = AnnotatedText(text)
    @JvmField val text = annotatedText
}
class MutableValue(initial: Any?) : Tracker by MutableStates(initial)
class LayoutProxy { @JvmField var coordinates: NodeCoordinates? = null }
class NodeCoordinates
enum class SelectionHandleState { None }
/**
 * The scope and instance are ignored here, so one call asks for a whole pass, whereas Compose's
 * composition invalidates only the given scope.
 */
class ScopeOwner { fun invalidate(scope: ScopeHandle, instance: Any?) = ComposeHostView.schedule() }
class ScopeHandle(@JvmField val owner: ScopeOwner?)
class KeyEventWrapper(@JvmField val nativeEvent: android.view.KeyEvent)
/**
 * Every key event is left unhandled here (false), unlike Compose's text field key input, which
 * applies editing keys and reports them consumed.
 */
class KeyHandler { fun processKeyEvent(event: android.view.KeyEvent): Any? = false }
interface ValueChangeHandler : (Any?) -> Any? { fun accept(value: TextValue) { invoke(value) } }
open class TextEditOp
class ClearTextOp : TextEditOp()
class InsertTextOp(@JvmField val text: String, @JvmField val cursor: Int) : TextEditOp()
class EditProcessor {
    @JvmField var value = TextValue("", 0, 0)
    fun applyAll(ops: List<*>): TextValue {
        var t = value.annotatedText.text
        // Each insert appends at the end and ignores its cursor, and any other op empties the
        // text, unlike Compose's EditProcessor, which applies each command at the selection: from
        // "ab", [insert "c"] gives "abc" with pack(3, 3), and [clear, insert "x"] gives "x" with
        // pack(1, 1).
        for (op in ops) t = if (op is InsertTextOp) t + op.text else ""
        return TextValue(t, TextRanges.pack(t.length, t.length), 4).also { value = it }
    }
}
/**
 * This does nothing here, whereas Compose's input session passes the new value on to the input
 * method.
 */
class TextInputSession { fun update(old: TextValue?, new: TextValue) {} }
class EditorState(@JvmField val onValueChange: ValueChangeHandler) {
    @JvmField val showState = MutableValue(false)
    @JvmField val handleState = MutableValue(SelectionHandleState.None)
    @JvmField val showAfterOnSelect = MutableValue(false)
    @JvmField val focusedState = MutableValue(false)
    @JvmField val cursorShown = MutableValue(false)
    @JvmField val selectionShown = MutableValue(false)
    @JvmField var currentText: AnnotatedText? = null
    @JvmField val recomposeScope = ScopeHandle(ScopeOwner())
    @JvmField val keyHandler = KeyHandler()
    @JvmField var inputSession: TextInputSession? = null
    @JvmField val processor = EditProcessor()
    @JvmField var selectionHighlight = 0L
    @JvmField var deletionHighlight = 0L
    var layoutProxy: LayoutProxy? = null
    fun setSelectionHighlight(range: Long) { selectionHighlight = range }
    fun setDeletionHighlight(range: Long) { deletionHighlight = range }
}
object TextRanges {
    const val ZERO = 0L
    @JvmStatic fun pack(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
class TextRangeValue(@JvmField val packed: Long) {
    companion object { @JvmStatic fun isCollapsed(packed: Long) = (packed shr 32).toInt() == packed.toInt() }
}

// Typefaces of spans
class FontFamilyRef
class FontWeightValue(@JvmField val weight: Int) {
    companion object {
        @JvmField val NORMAL = FontWeightValue(400)
        @JvmField val MEDIUM = FontWeightValue(500)
        @JvmField val BOLD = FontWeightValue(700)
    }
}
class FontStyleValue(@JvmField val value: Int)
class FontSynthesisValue(@JvmField val value: Int)
class SpanStyleData(@JvmField val fontFamily: FontFamilyRef?, @JvmField val fontWeight: FontWeightValue?, @JvmField val fontStyle: FontStyleValue?,
    @JvmField val fontSynthesis: FontSynthesisValue?)
open class ResolvedTypeface(@JvmField val typeface: Any?)
interface FontResolver { fun resolve(family: FontFamilyRef?, weight: FontWeightValue, style: Int, synthesis: Int): ResolvedTypeface }
class TypefaceChain(@JvmField val resolved: ResolvedTypeface, @JvmField val next: TypefaceChain?) { @JvmField val value = resolved.typeface }
class ParagraphData(@JvmField val fontResolver: Any?) { @JvmField var typefaceChain: TypefaceChain? = null }
class TextLayoutHolder(@JvmField val owner: Any?)
class TypefaceSpanImpl(kind: Int, @JvmField val typeface: android.graphics.Typeface) : android.text.style.TypefaceSpan(typeface)

// Semantics of the text field
class PropertyKey(@JvmField val name: String)
interface PropertySink { fun set(key: Any?, value: Any?) }
interface SemanticsProvider { fun isSkippable(): Boolean; fun applyProperties(sink: PropertySink) }
open class NodeDelegator : NodeBase()
object PropertyKeys {
    @JvmField val editableText = PropertyKey("EditableText")
    @JvmField val inputText = PropertyKey("InputText")
    @JvmField val textSelection = PropertyKey("TextSelectionRange")
    @JvmField val contentType = PropertyKey("ContentType")
    @JvmField val contentData = PropertyKey("ContentDataType")
    @JvmField val inputKind = PropertyKey("ContentType")
    @JvmField val disabled = PropertyKey("Disabled")
    @JvmField val password = PropertyKey("Password")
    @JvmField val editable = PropertyKey("IsEditable")
    @JvmField val imeAction = PropertyKey("ImeAction")
    @JvmField val contentDescription = PropertyKey("ContentDescription")
}
object ActionKeys {
    @JvmField val textLayout = PropertyKey("GetTextLayoutResult")
    @JvmField val setText = PropertyKey("SetText")
    @JvmField val insertText = PropertyKey("InsertTextAtCursor")
    @JvmField val setSelection = PropertyKey("SetSelection")
    @JvmField val imeAction = PropertyKey("PerformImeAction")
    @JvmField val click = PropertyKey("OnClick")
    @JvmField val longClick = PropertyKey("OnLongClick")
    @JvmField val copy = PropertyKey("CopyText")
    @JvmField val cut = PropertyKey("CutText")
    @JvmField val paste = PropertyKey("PasteText")
}
object SemanticsProps {
    @JvmStatic fun setLayoutAction(sink: PropertySink, action: Any?) = sink.set(ActionKeys.textLayout, ActionEntry(null, action))
    @JvmStatic fun setDescription(sink: PropertySink, label: String) = sink.set(PropertyKeys.contentDescription, listOf(label))
}
class ActionEntry(@JvmField val label: String?, @JvmField val action: Any?)
class ContentKind(@JvmField val name: String)
object InputKinds {
    @JvmField val email = ContentKind("EmailAddress")
    @JvmField val password = ContentKind("Password")
    @JvmField val phone = ContentKind("PhoneNumber")
}
object ContentTypes { @JvmField val defaultType = ContentKind("Text") }
class AutofillData(@JvmField val value: AutofillValue)
class ImeActionValue(@JvmField val value: Int)
class KeyboardConfig(@JvmField val keyboardType: Int, @JvmField val imeAction: Int)
class SelectionManager
class InputSessionState
class FocusHandle
class DisplayedText(@JvmField val text: AnnotatedText)
/** The text field node's semantics actions: the stand-in has no accessibility service, so none is performed. */
class EditActionLambda(@JvmField val node: SemanticsPropertyApplier, @JvmField val kind: Int) : OneArgFunction {
    constructor(node: SemanticsPropertyApplier, sink: PropertySink) : this(node, 3)
    override fun invoke(p: Any?): Any? = false
}
class FieldActionLambda(@JvmField val kind: Int, @JvmField val node: SemanticsPropertyApplier) : OneArgFunction {
    override fun invoke(p: Any?): Any? = false
}
class SelectionActionLambda(@JvmField val node: SemanticsPropertyApplier, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = false
}

// Modifier nodes, pointer input and semantics modifiers
/** Compose's DelegatableNode, and OnRemeasuredModifierNode: the node told its new size (as AnimationListener extends them). */
interface Delegatable
interface RemeasuredNode : Delegatable { fun onAnimationFrame(durationNanos: Long) }
open class NodeBase {
    /**
     * The scope is made on first use and never cancelled here, unlike a Compose node's coroutine
     * scope, which is cancelled when the node detaches.
     */
    private val scope by lazy { MainScope() }
    open fun onAttach() {}
    fun getCoroutineScope(): CoroutineScope = scope
}
interface DrawingNode { fun draw(scope: ContentDrawer) }
class InteractionStream { @JvmField val interactions = kotlinx.coroutines.flow.MutableSharedFlow<Any?>() }
/** Collects the node's interactions; the stand-in has no pointer input, so none arrives and it ends at once. */
class InteractionCollector(private val node: PressFeedbackNode, completion: ContinuationHandle?, kind: Int) : SuspendBlock(2, completion) {
    override fun create(completion: ContinuationHandle, receiver: Any?) = InteractionCollector(node, completion, 1)
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = kotlin.Unit
}
class GestureHandler
class EffectScope(@JvmField val scope: CoroutineScope)
class DisposeTask(@JvmField val kind: Int, @JvmField val tracker: Tracker, @JvmField val key: Settings) : UnaryFunction {
    override fun apply(x: Any?): Any? { tracker.value = null; return kotlin.Unit }
}
class PointerHandler(@JvmField val scope: EffectScope, @JvmField val tracker: Tracker, @JvmField val key: Settings, @JvmField val handler: Tracker) :
    androidx.compose.ui.input.pointer.PointerInputEventHandler
object PointerInputs {
    @JvmStatic fun pointerInput(m: Modifier?, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler) = mod(m, "pointerInput", key, handler)
}
open class UiModifierElement : UiModifier()
class ComposedUiModifier(@JvmField val factory: ThreeArgFunction) : UiModifierElement()
object ArityChecks { @JvmStatic fun checkArity(arity: Int, f: Any?) = f }
/**
 * The modifier comes back as given here, whereas Compose's materialize replaces each composed
 * element with what its factory builds.
 */
object ModifierMaterializer { @JvmStatic fun materialize(c: Composer, m: UiModifier) = m }
object SharedLambdas { @JvmField val emptyProperties = object : OneArgFunction { override fun invoke(p: Any?): Any? = kotlin.Unit } }
object SemanticsModifiers { @JvmStatic fun semantics(m: Modifier?, merge: Boolean, properties: OneArgFunction) = mod(m, "semantics", merge, properties) }
object SimpleLayouts {
    @JvmStatic fun layout(m: Modifier?, content: TwoArgFunction, c: Composer, changed: Int) =
        c.into(android.widget.FrameLayout(c.host.context).also { it.tag = m }) { content.invoke(c, 0) }
}
object UpdateFlags { @JvmStatic fun update(flags: Int) = flags or 1 }
interface ContentWrapper { fun content(flags: Int, c: Composer) }
class DialogContentView(private val body: ComposableContent) { fun content(flags: Int, c: Composer) = body.invoke(c, flags) }
class PopupContentView(private val body: ComposableContent) { fun content(flags: Int, c: Composer) = body.invoke(c, flags) }
enum class TransitionPhase { PreEnter, Visible, PostExit }
class TransitionActivity(@JvmField val active: Boolean)
class VisibilityTransition(@JvmField val transitionState: TransitionActivity)

// AnimatedContent's transition
class TransitionStateHolder(@JvmField var value: Any?) { fun current() = value }
class StateTransition(@JvmField val stateHolder: TransitionStateHolder, @JvmField var target: Any?) { fun isSeeking() = false }
class TransitionSegment(@JvmField val initial: Any?, @JvmField val target: Any?)
class TransitionStateLambda(@JvmField val transition: StateTransition, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = if (kind == 0) transition.target else TransitionSegment(transition.stateHolder.value, transition.target)
}
class FiniteSpec
class ValueConverter
object Converters { @JvmField val floatToVector = ValueConverter() }
class ChildTransition(@JvmField val from: Float, @JvmField val to: Float)
object TransitionSupport {
    /**
     * The spec and converter are ignored here: the child only holds its end points and never runs,
     * so readers such as LayerLambda see the target at once.
     */
    @JvmStatic fun createChildAnimation(t: StateTransition, from: Float, to: Float, spec: FiniteSpec, conv: ValueConverter, c: Composer, changed: Int) = ChildTransition(from, to)
    @JvmStatic fun materialize(c: Composer, m: UiModifier) = m
}
/** The layer's alpha: the child transition's target. */
class LayerLambda(@JvmField val kind: Int, @JvmField val transition: ChildTransition) : UnaryFunction {
    override fun apply(x: Any?): Any? = transition.to
}
object Layers { @JvmStatic fun withLayer(m: Modifier?, block: UnaryFunction) = mod(m, "graphicsLayer", block) }
class SnapshotFrame { fun readObserver(): UnaryFunction? = null }
object SnapshotSupport {
    /**
     * This gives null here, whereas Compose's Snapshot.current always gives a snapshot, the global
     * one when no other is entered.
     */
    @JvmStatic fun current(): SnapshotFrame? = null
    @JvmStatic fun enterNonObservable(frame: SnapshotFrame?) = frame
    @JvmStatic fun restore(outer: SnapshotFrame?, created: SnapshotFrame?, observer: UnaryFunction?) {}
}

// Animated offset
class PackedOffset(@JvmField val packed: Long)
class AnimState(@JvmField var value: Any?)
class AnimatedValue(initial: Any?, @JvmField val converter: ValueConverter, @JvmField val threshold: PackedOffset, mask: Int) {
    @JvmField val state = AnimState(initial)
    fun currentValue() = state.value
}
object AnimationDefaults {
    @JvmField val offsetConverter = ValueConverter()
    const val threshold = 0x3F8000003F800000L
}
/** Moves the animated value to each new target at once (animation is not run). */
class EffectTask(@JvmField val target: StateValue, @JvmField val animated: AnimatedValue, completion: ContinuationHandle?, @JvmField val kind: Int) : BinaryFunction {
    override fun invoke(scope: Any?, cont: Any?): Any? { animated.state.value = target.value; return kotlin.Unit }
}
class OffsetLambda(@JvmField val state: AnimState, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = state.value
}
class AnimatedState(@JvmField var value: Float)

// Drawing: scopes, paths, brushes and strokes (kept as values, not painted)
open class DrawingScope(private val size: Long = 0L, private val density: Float = 1f) {
    fun getSize() = size
    fun toPx(dp: Float) = dp * density
    companion object {
        @JvmStatic fun drawCircle(s: DrawingScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) {}
        @JvmStatic fun drawPath(s: DrawingScope, path: PathWrapper, brush: Any?, alpha: Float, style: StrokeStyle?, mask: Int) {}
        @JvmStatic fun drawLine(s: DrawingScope, color: Long, start: Long, end: Long, width: Float, cap: Int, mask: Int) {}
        @JvmStatic fun drawRect(s: DrawingScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {}
        @JvmStatic fun drawRoundRect(s: DrawingScope, brush: Any?, topLeft: Long, size: Long, radius: Long, style: StrokeStyle?, mask: Int) {}
    }
}
class DrawCanvas {
    fun save() {}
    fun clipRect(l: Float, t: Float, r: Float, b: Float, op: Int) {}
}
class DrawTransform(@JvmField val owner: Any?)
class DrawState(private val size: Long) {
    @JvmField val transform = DrawTransform(this)
    fun currentSize() = size
    fun getCanvas() = DrawCanvas()
}
open class CanvasScope(size: Long) : DrawingScope(size) {
    @JvmField val drawContext = DrawState(size)
    open fun drawContent() {}
}
class ContentDrawer(@JvmField val canvasScope: CanvasScope) : CanvasScope(canvasScope.getSize())
class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, mask: Int)
class PathWrapper(@JvmField val androidPath: Path) { fun lineTo(x: Float, y: Float) = androidPath.lineTo(x, y) }
object PathFactory { @JvmStatic fun newPath() = PathWrapper(Path()) }
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
class ColorValue(@JvmField val packed: Long) {
    companion object {
        const val BASE_COLOR = 0xFF000000L
        @JvmStatic fun withAlpha(alpha: Float, color: Long) = Colors.withAlpha(alpha, color)
    }
}
class SweepBrush(@JvmField val center: Long, @JvmField val colors: List<Any?>, @JvmField val stops: List<Any?>)
class LinearBrush(@JvmField val colors: List<Any?>, @JvmField val stops: List<Any?>, @JvmField val start: Long, @JvmField val end: Long)
open class PaintBrush
class BrushSource : PaintBrush()
object MathUtil { @JvmStatic fun clamp(v: Float, lo: Float, hi: Float) = v.coerceIn(lo, hi) }
object SizeMath {
    @JvmStatic fun minDimension(size: Long) = minOf(java.lang.Float.intBitsToFloat((size shr 32).toInt()), java.lang.Float.intBitsToFloat(size.toInt()))
}
object SharedUtil {
    @JvmStatic fun restoreDrawState(state: DrawState, size: Long) {}
    @JvmStatic fun hashMix(v: Float, hash: Int, factor: Int) = hash * factor + v.hashCode()
}
object CommonUtil {
    @JvmStatic fun listOf(items: Array<Any?>): List<*> = items.toList()
    /** The corner radius (x, y packed as floats) less the inset, not below zero. */
    @JvmStatic fun shrinkCorner(inset: Float, radius: Long): Long {
        fun shrink(bits: Int) = maxOf(0f, java.lang.Float.intBitsToFloat(bits) - inset).toRawBits().toLong() and 0xFFFFFFFFL
        return (shrink((radius shr 32).toInt()) shl 32) or shrink(radius.toInt())
    }
}

// The pager's layout info, its snapping and nested scrolling
enum class Axis { Vertical, Horizontal }
enum class Direction { Ltr, Rtl }
class PageLayout(@JvmField val orientation: Axis, @JvmField val pageSize: Int, @JvmField val pageSpacing: Int)
class ScrollState(private val page: PageState) {
    /**
     * Nothing scrolls here, yet the whole delta is reported as consumed, whereas Compose's
     * dispatchRawDelta scrolls and reports only what it used.
     */
    fun dispatchRawDelta(delta: Float) = delta
}
class ScreenDensity(@JvmField val density: Float) { fun toPx(dp: Float) = dp * density }
class SnapPosition
object SnapDefaults { @JvmField val START = SnapPosition() }
object PagerMath {
    @JvmStatic fun isForward(state: PageState, velocity: Float) = velocity < 0
    @JvmStatic fun currentOffsetPx(state: PageState) = state.currentPageOffsetFraction() * state.pageSizeWithSpacing()
}
class VelocityValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun copy(packed: Long, x: Float, y: Float, mask: Int): Long {
            val nx = if (mask and 1 != 0) java.lang.Float.intBitsToFloat((packed shr 32).toInt()) else x
            val ny = if (mask and 2 != 0) java.lang.Float.intBitsToFloat(packed.toInt()) else y
            return (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
