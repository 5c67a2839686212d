// Stands in for the pieces that SettingsContentLambda names: a layer modifier and material icons'
// ready vectors (the lazily built ones are cached in IconCache).
package unnamed

object Modifiers {
    /** graphicsLayer with its defaults: kept as a value. */
    @JvmStatic fun graphicsLayer(m: Modifier?, alpha: Float, shape: Any?, mask: Int) = mod(m, "layer", alpha, shape)
}

// Material icons: the ready ones.
object Icons {
    @JvmStatic fun lockIcon(): ImageVector = VectorIcon("Filled.Lock")
    @JvmStatic fun searchIcon(): ImageVector = VectorIcon("Filled.Search")
    @JvmStatic fun closeIcon(): ImageVector = VectorIcon("Filled.Close")
    @JvmStatic fun emailIcon(): ImageVector = VectorIcon("Filled.Email")
    @JvmStatic fun backIcon(): ImageVector = VectorIcon("AutoMirrored.Filled.ArrowBack")
}
