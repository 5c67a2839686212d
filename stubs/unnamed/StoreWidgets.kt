// Stands in for the Compose runtime, UI, foundation and material3 pieces that the store screens name
// under further R8 names (slot sentinels, node setters, composition locals, modifiers, arrangements,
// measure policies, shapes, colours, typography, Text, Button, OutlinedButton, IconButton, OutlinedTextField,
// progress indicators, dividers, Surface, LazyRow and its item collector, HorizontalPager and its
// indicator, PullToRefreshBox, the tabs, Coil's AsyncImage): the values are kept as plain values and
// the composables add Android views to the composer's current node, as ComposeWidgets.kt does.
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Slot sentinels and node setters under their other names
interface EmptySlot
interface Sentinel
object ComposerSlots { @JvmField val EMPTY: EmptySlot = ComposerConstants.EMPTY }
object ComposerSentinels { @JvmField val EMPTY: Sentinel = ComposerConstants.EMPTY }
object ComposerMarkers { @JvmField val EMPTY: Any = ComposerConstants.EMPTY }
open class SlotComposer(host: ComposeHostView) : Composer(host)
class LocalMap(map: Map<Any?, Any?>) : CompositionLocalMap(map)
open class CompositionKey(default: Any?) : CompositionLocal(default)

open class NodeUpdater : NodeAction() {
    companion object { @JvmStatic fun set(setter: NodeSetter, c: Composer, value: Any?) = c.setNode(setter.kind, value) }
}
object Updaters {
    @JvmStatic fun update(setter: NodeSetter, c: Composer, value: Any?) = c.setNode(setter.kind, value)
    @JvmStatic fun apply(c: Composer, action: NodeAction) {}
}
object KeyHashes { @JvmStatic fun update(hash: Int, c: Composer, setter: NodeSetter, c2: Composer, action: NodeAction) = c.setNode(setter.kind, hash) }
object UiNodes {
    @JvmField val constructor: NodeConstructor = NodeSetters.CONSTRUCTOR
    @JvmField val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
    @JvmField val setLocals = NodeSetters.SET_LOCAL_MAP
    @JvmField val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
    @JvmField val setModifier = NodeSetters.SET_MODIFIER
    @JvmField val applyKeyHash = NodeUpdater()
}
object NodeFactories {
    @JvmField val constructor: NodeConstructor = NodeSetters.CONSTRUCTOR
    @JvmField val setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
}
class NodeFactoryHolder { companion object }

// Composition locals: the theme's colours, typography and shapes
object ColorLocals { @JvmField val LOCAL: CompositionKey = PaletteLocals.CURRENT }
object ColorKeys { @JvmField val colorScheme: CompositionKey = PaletteLocals.CURRENT }
object TypographyLocals { @JvmField val LOCAL: CompositionKey = TypeScaleLocals.typeScale }
object TypographyKeys { @JvmField val typography: CompositionKey = TypeScaleLocals.typeScale }
open class TextAppearance(fontSize: Long) : TextStyle(fontSize)
open class CornerShape(dp: Float) : Shape(dp)
class CornerSize(@JvmField val dp: Float)
class RoundedShape(@JvmField val topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) : CornerShape(topStart.dp)
object Shapes { @JvmStatic fun rounded(dp: Float) = CornerSize(dp).let { RoundedShape(it, it, it, it) } }
object RoundedShapes { @JvmStatic fun rounded(dp: Float) = Shapes.rounded(dp) }
class ShapeScheme(@JvmField val extraLarge: CornerShape)
object ShapeKeys { @JvmField val shapes = CompositionKey(ShapeScheme(Shapes.rounded(28f))) }
object Units { @JvmStatic fun sp(value: Int) = value.toLong() }
object Graphics {
    @JvmStatic fun color(argb: Long) = argb
    @JvmStatic fun border(width: Float, color: Long) = listOf("border", width, color)
    @JvmStatic fun horizontalDivider(m: Modifier?, thickness: Float, color: Long, c: Composer, changed: Int) =
        Widgets.spacer(c, mod(m, "divider", thickness, if (color != 0L) color else ThemeAccess.colors(c).surfaceVariant, false))
    @JvmStatic fun verticalDivider(m: Modifier?, thickness: Float, color: Long, c: Composer, changed: Int) =
        Widgets.spacer(c, mod(m, "divider", thickness, if (color != 0L) color else ThemeAccess.colors(c).surfaceVariant, true))
}
object ColorUtils { @JvmStatic fun withAlpha(alpha: Float, color: Long) = Colors.withAlpha(alpha, color) }

// Modifiers
open class ComposeModifier(parts: List<Any?> = emptyList()) : UiModifier(parts)
fun cmod(m: Any?, vararg element: Any?) = ComposeModifier(((m as? UiModifier)?.parts ?: emptyList()) + listOf(element.toList()))
open class ModifierBase : ComposeModifier() { companion object { @JvmField val EMPTY = ModifierBase() } }
class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : ComposeModifier(listOf(listOf("weight", weight)))
class OverlayElement : ComposeModifier(listOf(listOf("overlay")))
class FixedPadding(@JvmField val dp: Float)
class ContentPadding(@JvmField val dp: Float = 0f)
object Sizes {
    @JvmField val FILL_SIZE = SizeModifiers.FILL_MAX_SIZE
    @JvmField val FILL_WIDTH = SizeModifiers.FILL_MAX_WIDTH
    @JvmStatic fun size(m: Modifier?, dp: Float) = cmod(m, "size", dp)
    @JvmStatic fun height(m: Modifier?, dp: Float) = cmod(m, "height", dp)
    @JvmStatic fun width(m: Modifier?, dp: Float) = cmod(m, "width", dp)
}
object Sizing {
    @JvmField val fillSize = Sizes.FILL_SIZE
    @JvmField val fillWidth = Sizes.FILL_WIDTH
    @JvmStatic fun size(m: Modifier?, dp: Float) = Sizes.size(m, dp)
    @JvmStatic fun height(m: Modifier?, dp: Float) = Sizes.height(m, dp)
    @JvmStatic fun width(m: Modifier?, dp: Float) = Sizes.width(m, dp)
}
object ModifierUtils {
    @JvmStatic fun paddingAll(m: Modifier?, dp: Float) = cmod(m, "padding", dp)
    @JvmStatic fun paddingSymmetric(m: Modifier?, horizontal: Float, vertical: Float, mask: Int) = cmod(m, "padding", horizontal, vertical)
    @JvmStatic fun paddingEdges(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = cmod(m, "padding", start, top, end, bottom)
    @JvmStatic fun paddingValues(m: Modifier?, p: ContentPadding?) = cmod(m, "padding", p?.dp)
    @JvmStatic fun paddingOf(dp: Float, mask: Int) = FixedPadding(dp)
    @JvmStatic fun materializeModifier(c: Composer, m: Modifier?) = m as? ComposeModifier ?: ComposeModifier((m as? UiModifier)?.parts ?: emptyList())
}
object LayoutUtils {
    @JvmStatic fun paddingAll(m: Modifier?, dp: Float) = ModifierUtils.paddingAll(m, dp)
    @JvmStatic fun paddingAxes(m: Modifier?, h: Float, v: Float, mask: Int) = ModifierUtils.paddingSymmetric(m, h, v, mask)
    @JvmStatic fun paddingPair(m: Modifier?, h: Float, v: Float) = ModifierUtils.paddingSymmetric(m, h, v, 0)
    @JvmStatic fun paddingEdges(m: Modifier?, s: Float, t: Float, e: Float, b: Float, mask: Int) = ModifierUtils.paddingEdges(m, s, t, e, b, mask)
    @JvmStatic fun materialize(c: Composer, m: Modifier?) = ModifierUtils.materializeModifier(c, m)
}
object BoxPlacement { fun align(a: Alignment) = cmod(null, "align", a.name) }
object Backgrounds { @JvmStatic fun background(m: Modifier?, color: Long, shape: Shape?) = cmod(m, "background", color, shape) }
object Controls {
    @JvmStatic fun clip(m: Modifier?, shape: Shape?) = cmod(m, "clip", shape)
    @JvmField val FIRST_FIELD_LABEL = ComposableContent(SettingsContentLambda(10))
    @JvmField val SECOND_FIELD_LABEL = ComposableContent(SettingsContentLambda(11))
    @JvmField val FIRST_MASKED_LABEL = ComposableContent(SettingsContentLambda(12))
    @JvmField val SECOND_MASKED_LABEL = ComposableContent(SettingsContentLambda(13))

    /** IconButton: its content in a clickable box; enabled unless its default bit is clear and it is false. */
    @JvmStatic fun iconButton(onClick: ValueSupplier, m: Modifier?, enabled: Boolean, colors: Any?, interaction: Any?, content: ComposableContent,
        c: Composer, changed: Int, defaults: Int) {
        val box = BoxView(c.host.context, Gravity.CENTER).also { it.tag = m }
        box.minimumWidth = NodeLook.dp(box, 48)
        box.minimumHeight = box.minimumWidth
        box.isEnabled = enabled || defaults and 4 != 0
        box.setOnClickListener { if (it.isEnabled) onClick() }
        c.into(box) { content.invoke(c, 6) }
    }
}

// Arrangements, alignments and measure policies
class HorizontalArrangement(name: String) : Arrangement(name)
/** Arrangement.Vertical: places children of the given sizes; the stand-in does not lay out, so by default it places nothing. */
interface VerticalArrangement { fun arrange(density: DensityProvider, totalSize: Int, sizes: IntArray, outPositions: IntArray) {} }
class VerticalArrangementValue(name: String) : Arrangement(name), VerticalArrangement
class ArrangementAlign(kind: Int) : IndexedLambda(kind)
class BoxAlignment(name: String) : Alignment(name)
open class MeasureRule(kind: Int, a: Any?, b: Any?) : MeasurePolicy(kind, a, b)
class BoxPolicy(alignment: Any?) : MeasureRule(2, null, alignment)
/** Compose foundation's arrangements, LazyColumn and material3's buttons; the app's `Layouts` adds its rows. */
open class LazyLayouts {
    companion object {
        @JvmField val START = HorizontalArrangement("start")
        @JvmField val TOP = VerticalArrangementValue("top")
        @JvmField val STATS_ROW = HorizontalArrangement("spaceEvenly")
        @JvmField val HEADER_ROW = HorizontalArrangement("spaceBetween")

        /** LazyColumn: a vertical list of the items that its content adds. */
        @JvmStatic fun container(m: Any?, state: Any?, padding: Any?, reverse: Any?, alignment: Any?, fling: Any?, scroll: Boolean, p7: Any?,
            content: SingleArgFunction, c: Composer, changed: Int, defaults: Int) =
            scrollColumn(c, m) { ItemCollector().also { content(it) }.render(null, c, 0) }

        /** A column that scrolls vertically (Modifier.verticalScroll) in the room its modifier gives it. */
        @JvmStatic fun scrollColumn(c: Composer, m: Any?, column: Any? = SizeModifiers.FILL_MAX_WIDTH, body: () -> Any?) =
            c.into(ScrollView(c.host.context).also { it.tag = m }) {
                c.into(LinearLayout(c.host.context).also { it.orientation = LinearLayout.VERTICAL; it.tag = column }, body)
            }

        /** Button: a clickable row running onClick; enabled unless its default bit is clear and it is false. */
        @JvmStatic fun button(onClick: ValueSupplier, m: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?, border: Any?,
            padding: Any?, content: ComposableContent, c: Composer, changed: Int, defaults: Int) =
            MaterialComponents.button(onClick, m, enabled || defaults and 4 != 0, shape, colors, elevation, border, padding, content, c, changed, 0)

        /**
         * Unlike material3's OutlinedButton, which respects `enabled`, this stub ignores the
         * enabled argument and always passes true. It also drops elevation, and falls back to an
         * all-zero ButtonStyle when no colours are given.
         */
        @JvmStatic fun outlinedButton(onClick: ValueSupplier, m: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, border: Any?, padding: Any?,
            content: ComposableContent, c: Composer, changed: Int) =
            MaterialComponents.button(onClick, m, true, shape, colors ?: ButtonStyle(0, 0), null, border, padding, content, c, changed, 0)
    }
}
object ColumnLayouts { @JvmStatic fun columnMeasurePolicy(a: Any, h: HorizontalAlignment, c: Composer, changed: Int) = ColumnPolicy(a, h) }
object RowLayouts { @JvmStatic fun rowMeasurePolicy(a: Arrangement, v: VerticalAlignment, c: Composer, changed: Int) = RowPolicy(a, v) }
object BoxLayouts {
    @JvmStatic fun boxMeasurePolicy(a: Alignment, propagateMin: Boolean) = BoxPolicy(a)
    @JvmStatic fun measurePolicy(a: Alignment, propagateMin: Boolean) = BoxPolicy(a)
}

// Text, text fields, images and progress
object TextViews {
    @JvmStatic fun text(text: String, m: Any?, color: Long, fontSize: Long, fontStyle: Any?, weight: Any?, letterSpacing: Long, align: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: Composer, changed: Int, changed1: Int, defaults: Int) =
        Texts.text(text, m, color, fontSize, null, weight as? FontWeights, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines,
            style as? TextStyle, c, changed, changed1, defaults)
}
class MaskTransformation : TextTransformation()
object TextFields {
    /** OutlinedTextField with no error flag: a mask transformation hides the text as a password's. */
    @JvmStatic fun outlinedField(value: String, onValueChange: ValueCallback, m: Any?, readOnly: Boolean, style: Any?, label: ComposableContent?,
        placeholder: Any?, leading: ComposableContent?, trailing: ComposableContent?, transformation: TextTransformation?, keyboard: KeyboardSettings?,
        actions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interaction: Any?, shape: Any?, c: Composer, changed: Int, changed1: Int, defaults: Int) =
        Widgets.outlinedField(value, onValueChange, m, readOnly, style, label, placeholder, leading, trailing, false,
            if (transformation is MaskTransformation) PasswordTransformation() else transformation, keyboard, actions, singleLine, maxLines, minLines,
            interaction, shape, c, changed, changed1, defaults)
}
class ImageScaling(@JvmField val name: String) { companion object { @JvmField val DEFAULT_SCALE = ImageScaling("fit") } }
object ContentScaling { @JvmField val crop = ImageScaling("crop") }
object ImageDefaults { @JvmField val transform: Any? = null }
object LoaderKeys { @JvmField val current = CompositionKey(LoaderHandle()) }
class ImageRequest(data: Any?, @JvmField val placeholder: Any?, @JvmField val loader: LoaderHandle) : LoadRequest(data)

/**
 * Coil's SubcomposeAsyncImage: the painter is remembered for its data (a path is resolved against the
 * backend) and starts loading; the loader's result makes it the success or the error state, and
 * ComposeSlot kind 1 shows each: a shimmer box, the image, or the error icon.
 */
object RemoteImages {
    @JvmStatic fun load(url: String?, description: String?, m: Any?, scale: Any?, c: Composer, changed: Int) =
        show(ImageRequest(url, null, ComposeUtils.rememberLoader(LoaderKeys.current, c)), description, m, c)

    @JvmStatic fun show(request: ImageRequest, description: String?, m: Any?, c: Composer) {
        val data = (request.data as? String)?.let { u -> if (u.startsWith("http")) u else ApiClient.baseUrl() + (if (u.startsWith("/")) "" else "/") + u }
        c.startGroup(IMAGE)
        var painter = c.rememberedValue()
        if (painter === ComposerConstants.EMPTY || (painter as ImagePainter).request.data != (data ?: request.data)) {
            val sent = if (data == null) request else ImageRequest(data, request.placeholder, request.loader)
            val loading = ImagePainter(MutableStates(ImageLoading()), sent)
            val context = c.host.context
            MainScope().launch {
                val result = sent.loader.execute(sent, context)
                loading.state.value = if (result is ErrorResult) ImageError(loading, result) else ImageSuccess(loading, result as SuccessResult)
            }
            painter = loading.also { c.updateRememberedValue(it) }
        }
        c.into(FrameLayout(c.host.context).also { it.contentDescription = description; it.tag = m }) {
            ComposeSlot(1).invoke(ImageScope(painter), c, 0)
        }
        c.end(false)
    }

    private const val IMAGE = 0x1a6e
}
object ImageViews { @JvmStatic fun appIcon(url: String, description: String, m: Any?, scale: Any?, c: Composer, changed: Int) = RemoteImages.load(url, description, m, scale, c, changed) }
object ProgressIndicators {
    /**
     * Unlike material3's CircularProgressIndicator, which draws a ring, this stub always adds a
     * horizontal ProgressBar. It ignores the track colour, stroke cap, stroke width, gap and wave
     * arguments. A progress of 0.37 becomes 37 on the bar's default 0 to 100 scale.
     */
    @JvmStatic fun circular(progress: Float, m: Any?, color: Long, track: Long, cap: Long, stroke: Float, gap: Float, wave: Boolean, c: Composer, changed: Int) =
        c.add(ProgressBar(c.host.context, null, android.R.attr.progressBarStyleHorizontal).also {
            it.progress = (progress * 100).toInt()
            it.tag = m
            it.progressTintList = NodeLook.tint(if (color != 0L) color else ThemeAccess.colors(c).primary)
        })
}
object Spacers { @JvmStatic fun spacer(c: Composer, m: Any?) = Widgets.spacer(c, m) }
object Surfaces {
    @JvmStatic fun surface(m: Any?, shape: Any?, color: Long, content: Long, tonal: Float, shadow: Float, body: ComposableContent, c: Composer, changed: Int, defaults: Int) =
        c.into(BoxView(c.host.context, Gravity.CENTER).also { v ->
            v.tag = m
            v.background = NodeLook.shape(if (color != 0L) color else ThemeAccess.colors(c).background, shape, null, v)
        }) { NodeLook.withContent(c, if (content != 0L) content else ThemeAccess.colors(c).onSurface) { body.invoke(c, 0) } }
}
class ButtonStyle(@JvmField val container: Long, @JvmField val content: Long)
object ButtonStyles {
    /**
     * These are fixed blue and white colours. Material3's ButtonDefaults takes its default
     * container and content colours from the theme's colour scheme instead.
     */
    @JvmField val DEFAULT = ButtonStyle(0xFF1565C0L, 0xFFFFFFFFL)
    @JvmStatic fun colors(container: Long, content: Long, c: Composer, changed: Int) = ButtonStyle(container, content)
}
/** A restartable composable lambda of the given key: runs its block with two, three or four arguments. */
class RestartableLambda(@JvmField val key: Int, block: Any?, tracked: Boolean) : ComposableContent(block), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4)
}
object ComposableLambdas { @JvmStatic fun remember(key: Int, block: Any?, c: Composer) = ComposableContent(block) }
object Lambdas { @JvmStatic fun composableLambda(key: Int, block: Any?, c: Composer) = ComposableContent(block) }

/** LazyList's item collector: the items a list's content adds, each composed in its own group. */
class ItemCollector {
    @JvmField val items = ArrayList<(Composer) -> Any?>()
    fun item(content: (Composer) -> Any?) = items.add(content)
    /**
     * Every collected item is composed on each render, including items off screen. Compose's
     * LazyColumn composes only the items in view, so screens that rely on laziness for long lists
     * get no such saving here.
     */
    fun render(itemContent: ItemContent?, c: Composer, changed: Int) = items.forEachIndexed { i, item ->
        c.startGroup(i)
        item(c)
        c.end(false)
    }
}
class ReviewScope

/** The pager's state: its current page; the stand-in lays out no pages, so offsets are zero. */
class PageState(initialPage: Int, @JvmField val pageCount: Int) {
    private val page = MutableStates(initialPage)
    var currentPage: Int
        get() = page.value as Int
        set(v) { page.value = v }
    @JvmField val density = ScreenDensity(1f)
    @JvmField val scrollState = ScrollState(this)
    fun layoutInfo() = PageLayout(Axis.Horizontal, 0, 0)
    fun pageSizeWithSpacing() = 0
    fun currentPageOffsetFraction() = 0f
}
class IndicatorDot(@JvmField val sizeDp: Int, @JvmField val color: Long)
class IndicatorStyle(@JvmField val kind: Int, @JvmField val dot: IndicatorDot)

object ComposeUtils {
    @JvmStatic fun coerceIn(v: Float, lo: Float, hi: Float) = v.coerceIn(lo, hi)
    @JvmStatic fun rememberLoader(key: CompositionKey, c: Composer) = c.consume(key) as LoaderHandle
    @JvmStatic fun asyncImage(request: ImageRequest, description: String?, m: Any?, transform: Any?, alignment: Any?, scale: Any?, c: Composer, changed: Int, defaults: Int) =
        RemoteImages.show(request, description, m, c)

    /** HorizontalPager: shows the state's current page. */
    @JvmStatic fun pager(spacing: Float, a: Int, b: Int, p3: Any?, p4: Any?, page: ComposableContent, c: Composer, p7: Any?, p8: Any?, m: Any?, p10: Any?,
        p11: Any?, state: PageState, p13: Any?, reverse: Boolean) =
        c.into(FrameLayout(c.host.context).also { it.tag = m }) { (page.block as Function4<Any?, Any?, Any?, Any?, Any?>)(null, state.currentPage, c, 0) }
}

/** The store's pull-to-refresh box: pulling its content down by a third of its height or more refreshes. */
@SuppressLint("ViewConstructor")
class RefreshBoxView(context: Context, private val onRefresh: ValueSupplier) : LinearLayout(context) {
    private var downY = 0f
    init { orientation = VERTICAL }

    /** A downward drag at the top of the list is the box's own, not a click of the row under it nor a scroll. */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) downY = e.y
        return e.action == MotionEvent.ACTION_MOVE && e.y - downY > 24 && getChildAt(childCount - 1)?.canScrollVertically(-1) != true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) downY = e.y
        if (e.action == MotionEvent.ACTION_UP && e.y - downY > maxOf(height, 300) / 3f) onRefresh()
        return true
    }
}
object LayoutHelpers {
    @JvmStatic fun spacer(c: Composer, m: Any?) = Widgets.spacer(c, m)
    @JvmStatic fun refreshBox(refreshing: Boolean, onRefresh: ValueSupplier, m: Any?, state: Any?, alignment: Any?, indicator: Any?, content: ComposableContent,
        c: Composer, changed: Int) = c.into(RefreshBoxView(c.host.context, onRefresh).also { it.tag = m }) {
        if (refreshing) c.add(ProgressBar(c.host.context).also { it.contentDescription = "Refreshing" })
        // Here the refresh box wraps its content in a vertical ScrollView column that fills the
        // box. In Compose, PullToRefreshBox is a plain Box and leaves scrolling to its content.
        // While refreshing, this stub adds a bare ProgressBar above the content rather than the
        // pull indicator.
        LazyLayouts.scrollColumn(c, SizeModifiers.FILL_MAX_SIZE) { content.invoke(c, 0) }
    }
}

/** Compose's LazyRow, pager indicator, progress and effects under the names the screens call. */
open class StoreWidgetParts {
    companion object {
        @JvmStatic fun lazyRow(m: Any?, state: Any?, padding: Any?, arrangement: Any?, p4: Any?, p5: Any?, reverse: Boolean, p7: Any?, content: ItemContent,
            c: Composer, changed: Int, defaults: Int) = c.into(HorizontalScrollView(c.host.context).also { it.tag = m ?: SizeModifiers.FILL_MAX_WIDTH }) {
            // Only a SpacedArrangement affects the row, through its spacing. Other arrangements,
            // the padding, the reverse flag and the list state are ignored. Unlike LazyRow, all
            // items are composed at once inside a HorizontalScrollView.
            c.into(LinearLayout(c.host.context).also { row -> (arrangement as? SpacedArrangement)?.let { NodeLook.space(row, it.spaceDp) } }) {
                ComposeLambda(5, content, content).invoke(ReviewScope(), c, 0)
            }
        }

        /** The pager's dots: one a page, the current one filled; a dot shows its page when clicked. */
        @JvmStatic fun pageIndicator(count: Int, m: Any?, spacing: Float, style: IndicatorStyle, state: PageState, c: Composer, changed: Int) =
            c.into(LinearLayout(c.host.context)) {
                for (i in 0 until count) c.add(TextView(c.host.context).also {
                    it.text = if (i == state.currentPage) "\u25CF" else "\u25CB"
                    it.contentDescription = "Page ${i + 1} of $count"
                    it.setOnClickListener { state.currentPage = i }
                })
            }

        /**
         * This stub draws a linear progress indicator with the same horizontal ProgressBar as the
         * circular one. The track colours, wave, duration and animate arguments have no effect,
         * whereas material3's LinearProgressIndicator uses them.
         */
        @JvmStatic fun linearProgress(progress: Float, m: Any?, color: Long, track: Long, trackColor: Long, stroke: Float, wave: Float, duration: Int,
            animate: Boolean, c: Composer, changed: Int) = ProgressIndicators.circular(progress, m, color, 0, 0, stroke, 0f, false, c, changed)

        @JvmStatic fun rememberScope(c: Composer): EffectScope {
            var s = c.rememberedValue()
            // Compose's rememberCoroutineScope cancels its scope when the call leaves the
            // composition. The MainScope remembered here is never cancelled.
            if (s === ComposerConstants.EMPTY) s = EffectScope(kotlinx.coroutines.MainScope()).also { c.updateRememberedValue(it) }
            return s as EffectScope
        }

        /** A DisposableEffect: the stand-in never leaves the composition, so nothing is disposed. */
        @JvmStatic fun disposeEffect(key: Any?, effect: UnaryFunction, c: Composer) = c.changed(key)

        /** A LaunchedEffect keyed on key: runs the block once per new key. */
        @JvmStatic fun launchEffect(block: BinaryFunction, c: Composer, key: Any?) {
            // Compose's LaunchedEffect launches its block as a coroutine after composition and
            // cancels the previous run when the key changes. This stub instead calls the block at
            // once, during composition, with null arguments. It runs the block only when the
            // composer reports the key as changed.
            if (c.changed(key)) block.invoke(null, null)
        }
    }
}

object MiscUtils {
    @JvmStatic fun putStringList(bundle: android.os.Bundle, key: String, list: List<*>) = bundle.putStringArrayList(key, ArrayList(list.map { it as String }))
    @JvmStatic fun newMutableState(value: Any?): Tracker = MutableStates(value)
    @JvmStatic fun rememberLatest(value: Any?, c: Composer): Tracker {
        var s = c.rememberedValue()
        if (s === ComposerConstants.EMPTY) s = MutableStates(value).also { c.updateRememberedValue(it) }
        return (s as Tracker).also { it.value = value }
    }
}
object States { @JvmStatic fun derivedOf(calc: ValueSupplier) = DerivedStates.derivedStateOf(calc) }
/** kotlin's Function1 as R8 renamed it: implementers give apply or invoke, and either calls the other. */
interface UnaryFunction : (Any?) -> Any? {
    fun apply(x: Any?): Any? = invoke(x)
    override fun invoke(p1: Any?): Any? = apply(p1)
}
object UnitResult

// Kotlin stdlib helpers under R8 names
object Lists {
    @JvmStatic fun listOf(items: Array<Any?>) = items.toList()
    /** The list with the element added after its items. */
    @JvmStatic fun map(items: Collection<*>, element: Any?) = items + listOfNotNull(element)
}
object CollectionUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int) = (items as? Collection<*>)?.size ?: default
    @JvmStatic fun toList(items: Iterable<*>) = items.toList()
}
object ListMath { @JvmStatic fun average(items: Iterable<*>) = items.map { (it as Number).toDouble() }.average() }
object StringChecks { @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean) = s.startsWith(prefix, ignoreCase) }
object TextChecks { @JvmStatic fun isBlank(s: CharSequence) = s.isBlank() }
