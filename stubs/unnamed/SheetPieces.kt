// Stands in for what PermissionContentLambda names under R8's names: material3's bottom sheet scope
// (a ColumnScope) and its align modifier, the default modifier and alignment, the composer's EMPTY
// sentinel, a two-argument composable, and Dialog (its content is composed in place).
package unnamed

import android.widget.FrameLayout

class LayoutScope
class LayoutModifier(m: Modifier?, scope: LayoutScope) : UiModifier(listOf(listOf("align", m, scope)))

object ScopeModifiers {
    @JvmStatic fun inScope(m: Modifier?, scope: LayoutScope) = LayoutModifier(m, scope)
}

object BaseModifiers {
    @JvmField val DEFAULT: Modifier = ModifierRoot.INSTANCE
}

class AlignmentSpec(name: String) : Alignment(name)

object AlignmentPresets {
    @JvmField val DEFAULT_ALIGNMENT = AlignmentSpec("centerHorizontally")
}

object ComposeSentinels {
    @JvmField val EMPTY = ComposerConstants.EMPTY
}

interface PairFunction : kotlin.jvm.functions.Function2<Any?, Any?, Any?>

object CoreUtil {
    /** Dialog: its content shows over the screen, here in place. */
    @JvmStatic fun showOverlay(onDismissRequest: ValueSupplier, content: PairFunction, c: Composer, changed: Int) =
        c.into(FrameLayout(c.host.context)) { content(c, 0) }
}
