// Stands in for the pieces that SettingsContentLambda names under R8's names: the composer's scope
// interface (Composer implements it), material3's Icon, material icons' lazily built vectors and
// their caches, a solid paint, the default modifier, a layer modifier, and a theme colour local.
package unnamed

/** The composer seen as a scope: O asks whether to run the body, R skips it, j reads a local. */
interface ComposerScope {
    fun O(flags: Int, changed: Boolean): Boolean = (this as Composer).shouldExecute(flags, changed)
    fun R() = (this as Composer).skipToGroupEnd()
    fun j(local: Any?): Any? = (this as Composer).consume(local)
}

object Icon {
    @JvmStatic fun a(icon: ImageVector?, description: String?, modifier: Any?, tint: Long, c: ComposerScope, changed: Int, defaults: Int) =
        IconComposable.icon(icon, description, modifier, tint, c as Composer, changed, defaults)
}

object ImageTint {
    const val a = 0
}

class SolidPainter(color: Long) : SolidColor(color)

object DefaultModifier {
    @JvmField val f: Modifier = ModifierRoot.INSTANCE
}

object Modifiers {
    /** graphicsLayer with its defaults: kept as a value. */
    @JvmStatic fun L(m: Modifier?, alpha: Float, shape: Any?, mask: Int) = mod(m, "layer", alpha, shape)
}

class ThemeColors : ColorScheme() {
    @JvmField val a = primary
    @JvmField val s = onSurfaceVariant
    @JvmField val w = error
}

object ThemeLocals {
    @JvmField val a = LocalKey(ThemeColors())
}

// Material icons: the built-once vectors' caches and the ready ones.
object ShareIcons {
    @JvmField var d: ImageVector? = null
    @JvmStatic fun y(): ImageVector = StarIcons.starIcon()
}

object MoreVertIcons {
    @JvmField var a: ImageVector? = null
}

object GamesIcons {
    @JvmField var a: ImageVector? = null
}

object SearchIcons {
    @JvmField var f: ImageVector? = null
    @JvmStatic fun G(): ImageVector = VectorIcon("Filled.Lock")
    @JvmStatic fun I(): ImageVector = VectorIcon("Filled.Search")
}

object CloseIcons {
    @JvmStatic fun r(): ImageVector = VectorIcon("Filled.Close")
    @JvmStatic fun t(): ImageVector = VectorIcon("Filled.Email")
}

object Icons {
    @JvmStatic fun q(): ImageVector = VectorIcon("AutoMirrored.Filled.ArrowBack")
}

object AccountIcons {
    @JvmStatic fun B(): ImageVector = CommonUi.accountIcon()
}
