// Stands in for Compose UI's and material3's plain values as R8 renamed them (modifiers, sizes,
// colours, font weights, text units and styles, alignments, arrangements, measure policies, shapes,
// the theme's colour scheme, typography and their composition locals, image vectors and their path
// builders, keyboard options, visual transformations, layout measuring, and Coil's image states and
// shimmer). None is painted or measured: each keeps its values.
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

open class Modifier

open class UiModifier(@JvmField val parts: List<Any?> = emptyList()) : Modifier() {
    fun then(other: Modifier?) = UiModifier(parts + ((other as? UiModifier)?.parts ?: listOf(other)))
}

/** The modifier m with one more element: its name and values. */
fun mod(m: Any?, vararg element: Any?) = UiModifier(((m as? UiModifier)?.parts ?: emptyList()) + listOf(element.toList()))

open class ModifierRoot : UiModifier() {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
        @JvmField val EMPTY = INSTANCE
    }
}

class EmptyModifier : ModifierRoot()
class FillModifier(axis: String) : UiModifier(listOf(listOf("fill", axis)))
class LambdaModifier(@JvmField val block: Any?) : UiModifier(listOf(listOf("layout", block)))

class ShimmerModifier : UiModifier() {
    @JvmField var region: ShimmerRegion? = null
    @JvmField var paint: ShimmerPaint? = null
}

object SizeModifiers {
    @JvmField val FILL_MAX_SIZE = FillModifier("both")
    @JvmField val FILL_MAX_WIDTH = FillModifier("width")
    @JvmField val fillSize = FILL_MAX_SIZE
    @JvmField val fillWidth = FILL_MAX_WIDTH
    @JvmStatic fun size(m: Modifier?, dp: Float) = mod(m, "size", dp)
    @JvmStatic fun height(m: Modifier?, dp: Float) = mod(m, "height", dp)
    @JvmStatic fun width(m: Modifier?, dp: Float) = mod(m, "width", dp)
}

object ModifierOps {
    @JvmStatic fun padding(m: Modifier?, dp: Float) = mod(m, "padding", dp)
    @JvmStatic fun symmetricPadding(m: Modifier?, horizontal: Float, vertical: Float, mask: Int) = mod(m, "padding", horizontal, vertical)
    /**
     * Gives the modifier back unchanged, or an empty one for anything else, unlike Compose's
     * materialize, which expands composed modifiers for the composer.
     */
    @JvmStatic fun materialize(c: Composer, m: Modifier?) = m as? UiModifier ?: UiModifier()
}

object ModifierExt {
    @JvmStatic fun background(m: Modifier?, color: Long, shape: Shape?) = mod(m, "background", color, shape)
}

object ColorValues {
    const val BLACK = 0xFF000000L
    const val ICON_FILL = BLACK
    const val SPINNER = 0xFFFFFFFFL
    const val WHITE = 0xFFFFFFFFL
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long) = Colors.withAlpha(alpha, color)
}

object Colors {
    const val black = 0xFF000000L
    const val buttonText = 0xFFFFFFFFL
    const val overlayBase = 0xFF9E9E9EL
    /**
     * Colours here are plain 0xAARRGGBB Longs, unlike Compose's Color, which packs colour space
     * bits into a ULong. Alpha is scaled by 255 and truncated, so 0.38 gives 96 (0x60).
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long) = (color and 0xFFFFFFL) or ((alpha * 255).toLong() shl 24)
}

object ColorUtil {
    @JvmStatic fun fromArgb(argb: Long) = argb
}

object StandardColors {
    const val NEUTRAL = 0xFF888888L
}

class FontWeights(@JvmField val weight: Int) {
    companion object {
        @JvmField val BOLD = FontWeights(700)
        @JvmField val SEMI_BOLD = FontWeights(600)
        @JvmField val MEDIUM = FontWeights(500)
        @JvmField val buttonWeight = SEMI_BOLD
        @JvmField val titleWeight = BOLD
    }
}

open class TextUnits {
    companion object {
        /**
         * Gives the bare number, unlike Compose's sp, which packs a unit type together with the
         * value's float bits into a TextUnit.
         */
        @JvmStatic fun sp(value: Int) = value.toLong()
    }
}

class HistoryIconHolder : TextUnits() {
    companion object {
        @JvmField var cachedIcon: VectorIcon? = null
    }
}

object RocketIconHolder {
    @JvmField var cachedIcon: VectorIcon? = null
}

object IconCache {
    @JvmField var lockResetIcon: ImageVector? = null
    @JvmField var shareIcon: ImageVector? = null
    @JvmField var moreVertIcon: ImageVector? = null
    @JvmField var pinIcon: ImageVector? = null
    @JvmField var gamesIcon: ImageVector? = null
}

class TextAlignment(@JvmField val value: Int)
class KeyboardSettings(@JvmField val keyboardType: Int, @JvmField val imeAction: Int)
open class TextTransformation
class PasswordTransformation : TextTransformation()
class DpValue(@JvmField val value: Float)

open class TextStyle(@JvmField val fontSize: Long)
class TextStyleSpec(fontSize: Long) : TextAppearance(fontSize)

open class Typography {
    /**
     * Each style keeps only its font size, while material3's text styles also set weight, line
     * height and letter spacing.
     */
    @JvmField val headline = TextStyle(28)
    @JvmField val body = TextStyle(16)
    @JvmField val small = TextStyle(12)
    @JvmField val titleMedium = TextStyleSpec(16)
    @JvmField val bodyLarge = TextStyleSpec(16)
    @JvmField val bodyMedium = TextStyleSpec(14)
    @JvmField val title = TextStyleSpec(22)
    @JvmField val labelSmall = TextStyleSpec(11)
    @JvmField val labelMedium = TextStyleSpec(12)
    @JvmField val bodySmall = TextStyleSpec(12)
    @JvmField val headlineSmall = TextStyleSpec(24)
}

class TypeScale : Typography()

/** Material3's colour scheme: plain light values, or dark ones. */
open class ColorScheme @JvmOverloads constructor(dark: Boolean = false) {
    @JvmField val primary = if (dark) 0xFF90CAF9L else 0xFF1565C0L
    @JvmField val secondary = if (dark) 0xFF80CBC4L else 0xFF00897BL
    @JvmField val tertiary = if (dark) 0xFFCE93D8L else 0xFF7B1FA2L
    @JvmField val accent = if (dark) 0xFF0D1B2AL else 0xFFFFFFFFL
    @JvmField val highlight = 0xFFFFB300L
    @JvmField val secondaryText = if (dark) 0xFFBDBDBDL else 0xFF616161L
    @JvmField val onSurface = if (dark) 0xFFE6E1E5L else 0xFF1C1B1FL
    @JvmField val onSurfaceVariant = if (dark) 0xFFCAC4D0L else 0xFF49454FL
    @JvmField val outline = if (dark) 0xFF938F99L else 0xFF79747EL
    @JvmField val onTertiaryContainer = if (dark) 0xFFFFD8E4L else 0xFF31111DL
    @JvmField val error = if (dark) 0xFFF2B8B5L else 0xFFB3261EL
    @JvmField val bodyText = onSurfaceVariant
    @JvmField val buttonContainer = primary
    @JvmField val buttonContent = accent
    @JvmField val primaryContainer = if (dark) 0xFF0D47A1L else 0xFFD3E4FFL
    @JvmField val background = if (dark) 0xFF1C1B1FL else 0xFFFFFBFEL
    @JvmField val surfaceVariant = if (dark) 0xFF2B2930L else 0xFFE7E0ECL
}

class ColorPalette @JvmOverloads constructor(dark: Boolean = false) : ColorScheme(dark)

open class Shape(@JvmField val cornerDp: Float)
class ShapeSet(@JvmField val buttonShape: Shape)

object ShapeHolder {
    @JvmField val defaultShape = Shape(0f)
    @JvmField val outline: ShapePath? = null
}

object PaletteLocals {
    @JvmField val CURRENT = LocalKey(ColorPalette())
    @JvmField val palette = CURRENT
}

object ColorSchemeLocal {
    @JvmField val CURRENT: CompositionLocal = PaletteLocals.CURRENT
}

object TypeScaleLocals {
    @JvmField val typeScale = LocalKey(TypeScale())
}

object TypographyLocal {
    @JvmField val CURRENT: CompositionLocal = TypeScaleLocals.typeScale
}

object ShapeLocal {
    @JvmField val CURRENT = LocalKey(ShapeSet(Shape(12f)))
}

object ShimmerLocals {
    @JvmField val style = LocalKey(ShimmerStyle(AnimSpec(), listOf(0x44FFFFFFL, 0xAAFFFFFFL), listOf(0f, 1f)))
}

object UiLocals {
    /**
     * Read once from the system display metrics, unlike Compose's LocalDensity, which each
     * composition provides and which also carries a font scale.
     */
    @JvmField val density = LocalKey(DensityScale(Resources.getSystem().displayMetrics.density))
}

object ThemeAccess {
    @JvmStatic fun colors(c: Composer) = c.consume(PaletteLocals.CURRENT) as ColorScheme
    @JvmStatic fun typography(c: Composer) = c.consume(TypographyLocal.CURRENT) as Typography
}

open class Alignment(@JvmField val name: String)
class HorizontalAlignment(name: String) : Alignment(name)
open class VerticalAlignment(name: String) : Alignment(name)
class VerticalAlign(name: String) : VerticalAlignment(name)

object Alignments {
    @JvmField val BOX_ALIGNMENT = Alignment("topStart")
    @JvmField val center = BoxAlignment("center")
    @JvmField val topStart = BoxAlignment("topStart")
    @JvmField val bottomEnd = BoxAlignment("bottomEnd")
    @JvmField val COLUMN_ALIGNMENT = HorizontalAlignment("centerHorizontally")
    @JvmField val start = HorizontalAlignment("start")
    @JvmField val centerVertically = VerticalAlign("centerVertically")
    @JvmField val ROW_ALIGNMENT: VerticalAlignment = centerVertically
    @JvmField val ROW_ALIGN: VerticalAlignment = centerVertically
    @JvmField val BUTTON_ROW_ALIGN: VerticalAlignment = centerVertically
    @JvmField val COLUMN_ALIGN = start
    @JvmField val COLUMN_CENTER = COLUMN_ALIGNMENT
    @JvmField val BOX_ALIGN = topStart
}

open class Arrangement(@JvmField val name: String)
class SpacedArrangement(@JvmField val spaceDp: Float, @JvmField val rtlMirror: Boolean, @JvmField val align: IndexedLambda) : Arrangement("spacedBy")

object Arrangements {
    @JvmField val top = Arrangement("top")
    @JvmField val horizontalStart = Arrangement("start")
    @JvmField val spaceBetween = Arrangement("spaceBetween")
}

/** Compose's lambdas for a spaced arrangement's alignment and for a `when` without a matching branch. */
open class IndexedLambda(@JvmField val kind: Int) {
    companion object {
        @JvmStatic fun failNoBranch(): Nothing = throw NoWhenBranchMatchedException()
    }
}

/** A layout node's measure policy: a column (LinearLayout.VERTICAL), row (HORIZONTAL) or box (2), made into its view, its children aligned and spaced. */
open class MeasurePolicy(@JvmField val kind: Int, @JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    /**
     * Builds an Android ViewGroup instead of measuring and placing children, as Compose's measure
     * policies do.
     */
    fun create(context: Context): ViewGroup {
        if (kind == 2) return BoxView(context, NodeLook.gravity(alignment))
        // Read before apply: inside it, `arrangement` would be the layout's own name.
        val spaced = arrangement as? SpacedArrangement
        val name = (arrangement as? Arrangement)?.name
        return ArrangedLayout(context, name).apply {
            orientation = kind
            gravity = NodeLook.gravity(alignment) or (if (name != "center") 0 else if (kind == LinearLayout.VERTICAL) Gravity.CENTER_VERTICAL else Gravity.CENTER_HORIZONTAL)
            // Only the spacing is used and the spaced arrangement's alignment is dropped, while
            // Compose's spacedBy also positions the children by it.
            spaced?.let { NodeLook.space(this, it.spaceDp) }
        }
    }
}

open class ColumnMeasurePolicy(a: Any?, b: Any?) : MeasurePolicy(LinearLayout.VERTICAL, a, b)
class ColumnPolicy(a: Any?, b: Any?) : ColumnMeasurePolicy(a, b)
open class RowMeasurePolicy(a: Any?, b: Any?) : MeasurePolicy(LinearLayout.HORIZONTAL, a, b)
class RowPolicy(a: Any?, b: Any?) : RowMeasurePolicy(a, b)
class LayoutPolicy(a: Any?, b: Any?) : MeasurePolicy(2, a, b)

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(a: Arrangement, h: HorizontalAlignment, c: Composer, changed: Int): ColumnMeasurePolicy = ColumnPolicy(a, h)
    @JvmStatic fun measurePolicy(a: Arrangement, h: HorizontalAlignment, c: Composer, changed: Int) = ColumnPolicy(a, h)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(a: Arrangement, h: HorizontalAlignment, c: Composer, changed: Int) = ColumnPolicy(a, h)
}

object RowLayout {
    @JvmStatic fun rowMeasurePolicy(a: Arrangement, v: VerticalAlignment, c: Composer, changed: Int): RowMeasurePolicy = RowPolicy(a, v)
    @JvmStatic fun measurePolicy(a: Arrangement, v: VerticalAlignment, c: Composer, changed: Int) = RowPolicy(a, v)
}

object RowPolicies {
    @JvmStatic fun rowPolicy(a: Arrangement, v: VerticalAlignment, c: Composer, changed: Int) = RowPolicy(a, v)
}

object BoxLayout {
    /**
     * propagateMin is ignored, while Compose's box policy uses it to pass its minimum constraints
     * on to the children.
     */
    @JvmStatic fun boxPolicy(a: Alignment, propagateMin: Boolean) = LayoutPolicy(null, a)
    @JvmStatic fun measurePolicy(a: Alignment, propagateMin: Boolean) = BoxPolicy(a)
    @JvmStatic fun box(m: Modifier?, c: Composer, changed: Int) = c.add(FrameLayout(c.host.context).apply { tag = m })
}

open class ImageVector(@JvmField val name: String, @JvmField val paths: List<Any?> = emptyList())
class VectorIcon(name: String, paths: List<Any?> = emptyList()) : ImageVector(name, paths)

open class SolidColor(@JvmField val color: Long)
class SolidBrush(color: Long) : SolidColor(color)
class SolidPaint(color: Long) : SolidColor(color)

/** ImageVector.Builder: collects paths, each its nodes and fill. */
open class ImageVectorBuilder(
    @JvmField val name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, mirror: Boolean, mask: Int,
) {
    /**
     * Only the name and paths are kept: size, viewport, tint, blend mode and auto-mirroring are
     * dropped, though Compose's ImageVector.Builder keeps each of them.
     */
    @JvmField val paths = ArrayList<Any?>()
    fun build() = VectorIcon(name, paths)

    companion object {
        @JvmStatic fun addPath(b: ImageVectorBuilder, nodes: List<Any?>, fill: SolidColor) {
            b.paths.add(listOf(nodes, fill))
        }
    }
}

class VectorBuilder(n: String, w: Float, h: Float, vw: Float, vh: Float, t: Long, b: Int, m: Boolean, k: Int) :
    ImageVectorBuilder(n, w, h, vw, vh, t, b, m, k)

class VectorIconBuilder(n: String, w: Float, h: Float, vw: Float, vh: Float, t: Long, b: Int, m: Boolean, k: Int) :
    ImageVectorBuilder(n, w, h, vw, vh, t, b, m, k)

/** PathBuilder: each call keeps one path node, its command and numbers. */
open class PathBuilder(kind: Int) {
    @JvmField val nodes = ArrayList<Any?>()
    private fun node(command: String, vararg v: Float) = nodes.add(listOf(command, v.toList()))
    fun moveTo(x: Float, y: Float) = node("M", x, y)
    fun lineTo(x: Float, y: Float) = node("L", x, y)
    fun horizontalLineTo(x: Float) = node("H", x)
    fun verticalLineTo(y: Float) = node("V", y)
    fun curveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = node("C", a, b, c, d, e, f)
    fun reflectiveCurveTo(a: Float, b: Float, c: Float, d: Float) = node("S", a, b, c, d)
    fun relativeLineTo(x: Float, y: Float) = node("l", x, y)
    fun relativeHorizontalLineTo(x: Float) = node("h", x)
    fun relativeVerticalLineTo(y: Float) = node("v", y)
    fun relativeCurveTo(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = node("c", a, b, c, d, e, f)
    fun relativeReflectiveCurveTo(a: Float, b: Float, c: Float, d: Float) = node("s", a, b, c, d)
    fun lineToRelative(x: Float, y: Float) = relativeLineTo(x, y)
    fun verticalLineToRelative(y: Float) = relativeVerticalLineTo(y)
    fun curveToRelative(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = relativeCurveTo(a, b, c, d, e, f)
    fun reflectiveCurveToRelative(a: Float, b: Float, c: Float, d: Float) = relativeReflectiveCurveTo(a, b, c, d)
    fun lineRelative(x: Float, y: Float) = relativeLineTo(x, y)
    fun horizontalLineRelative(x: Float) = relativeHorizontalLineTo(x)
    fun verticalLineRelative(y: Float) = relativeVerticalLineTo(y)
    fun curveRelative(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) = relativeCurveTo(a, b, c, d, e, f)
    fun reflectiveCurveRelative(a: Float, b: Float, c: Float, d: Float) = relativeReflectiveCurveTo(a, b, c, d)
    fun close() = node("Z")
}

class PathSpec(kind: Int) : PathBuilder(kind)
class PathMaker(kind: Int) : PathBuilder(kind)

// The tab indicator's scope and sizes.
class IndicatorScope(@JvmField val color: Long)

object IndicatorDims {
    const val padding = 4f
    const val height = 3f
}

// Coil's sub-composed image: its scope, its painter (the state and the request) and the loading state;
// the error and success states are ImageError and ImageSuccess.
class ImagePainter(@JvmField val state: Tracker, @JvmField val request: LoadRequest)
class ImageScope(@JvmField val painter: ImagePainter)
open class ImageState
class ImageLoading : ImageState()

// The shimmer placeholder's pieces; its animation is kept as values and not run.
class AnimSpec
class ShimmerStyle(@JvmField val animationSpec: AnimSpec, @JvmField val colors: List<Any?>, @JvmField val colorStops: List<Any?>)
class ShimmerPaint(@JvmField val animationSpec: AnimSpec, @JvmField val colors: List<Any?>, @JvmField val colorStops: List<Any?>, @JvmField val widthPx: Float)
class ShimmerRegion(@JvmField val widthPx: Float)
class DensityScale(@JvmField val density: Float) {
    fun toPx(dp: Float) = dp * density
}

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    companion object {
        @JvmField val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

object CustomBounds
object ViewBounds
object WindowBounds

class BoundsState(@JvmField var bounds: Bounds?) {
    fun update(b: Bounds?) {
        bounds = b
    }
}

class ShimmerHandle(@JvmField val style: ShimmerStyle, @JvmField val paint: ShimmerPaint, rect: Bounds?) {
    @JvmField val boundsState = BoundsState(rect)
}

/** The shimmer's effects: its animation is not run, so each ends at once. */
class ShimmerPaintTask(@JvmField val paint: ShimmerPaint, completion: ContinuationHandle?, @JvmField val kind: Int) : SuspendBlock(2, completion) {
    override fun create(completion: ContinuationHandle, receiver: Any?) = ShimmerPaintTask(paint, completion, kind)
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = kotlin.Unit
}

class ShimmerRegionTask(@JvmField val handle: ShimmerHandle, @JvmField val region: ShimmerRegion, completion: ContinuationHandle?, @JvmField val kind: Int) :
    SuspendBlock(2, completion) {
    override fun create(completion: ContinuationHandle, receiver: Any?) = ShimmerRegionTask(handle, region, completion, kind)
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = kotlin.Unit
}

// Layout measuring: constraints, a measured child and its placement.
class ConstraintsValue(@JvmField val packed: Long)
class PlacedItem(@JvmField val width: Int, @JvmField val height: Int)
class PaddedPlacement(@JvmField val paddingPx: Int, @JvmField val axis: Int, @JvmField val placed: PlacedItem)
class PlaceBlock(@JvmField val placed: PlacedItem, @JvmField val kind: Int)
class RulerBlock(@JvmField val kind: Int)
class MeasureResult(@JvmField val width: Int, @JvmField val height: Int, @JvmField val lines: Map<*, *>, @JvmField val rulers: Any?, @JvmField val place: Any?)

interface MeasurableItem {
    fun measure(constraints: Long): PlacedItem
}

class MeasureContext(@JvmField val density: Float) {
    fun roundToPx(dp: Float) = Math.round(dp * density)
    fun layout(w: Int, h: Int, lines: Map<*, *>, place: Any?) = MeasureResult(w, h, lines, null, place)
    fun layoutWithRulers(w: Int, h: Int, lines: Map<*, *>, rulers: Any?, place: Any?) = MeasureResult(w, h, lines, rulers, place)
}

object ConstraintOps {
    /** Constraints packed as four 16-bit fields (min width, max width, min height, max height), shrunk by the offsets. */
    @JvmStatic fun offset(horizontal: Int, vertical: Int, packed: Long): Long {
        // Fixed 16-bit fields with no infinite value, and each result is clamped to 0..0xFFFF: a
        // maximum of 0xFFFF offset by 10 becomes 0xFFF5, while Compose's Constraints.offset leaves
        // an infinite maximum infinite.
        fun shrink(i: Int, d: Int) = (((packed shr (16 * i)) and 0xFFFF) - d).coerceIn(0, 0xFFFF) shl (16 * i)
        return shrink(0, horizontal) or shrink(1, horizontal) or shrink(2, vertical) or shrink(3, vertical)
    }
}

class EmptyMaps : HashMap<Any?, Any?>() {
    companion object {
        @JvmField val EMPTY = EmptyMaps()
    }
}

// Scopes that composable contents receive.
open class ActionScope
class ContainerScope
class SettingsScope
class ThemeState(@JvmField val content: Any?)
class ThemeContent(block: Any?) : ComposableContent(block)
class IndexedAction(@JvmField val action: TwoArgFunction, @JvmField val index: Int)
class WrappedFunction(@JvmField val arity: Int, @JvmField val function: Any?)
