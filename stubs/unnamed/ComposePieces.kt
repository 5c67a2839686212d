// Stand-ins for Compose pieces as R8 renamed them that only the first-commit orphans name (the
// UI stand-in does not use them), and a few of unknown origin. Plain, with only what is called.
package unnamed

/** Compose's Constraints(...) with default arguments: mask bits 1, 2, 4, 8 take 0, unbounded, 0, unbounded; the bounds pack 16 bits each, 0xFFFF unbounded. */
object Dimens {
    /**
     * Plain 16-bit packing; Compose's Constraints packs widths that vary by focus.
     */
    @JvmStatic fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        intArrayOf(minWidth, maxWidth, minHeight, maxHeight).withIndex()
            .map { (i, v) -> if (mask and (1 shl i) == 0) v else if (i % 2 == 0) 0 else 0xFFFF }
            .fold(0L) { packed, v -> packed shl 16 or (v.toLong() and 0xFFFF) }
}

/** Compose's Density and LayoutDirection, as an arrangement receives them. */
interface MeasureDensity
interface LayoutDirectionInfo

/** The stores, their defaults, the local builder and the provider that StoreHolder sets up once. */
object PrimaryDefaults
object SecondaryDefaults
class PrimaryStore(defaults: PrimaryDefaults)
class SecondaryStore(defaults: SecondaryDefaults)
class DefaultValueLambda(kind: Int)
class IndexedProvider(index: Int, factory: DefaultValueLambda)

/** Nothing keeps what this builds, so it builds nothing. */
object LocalBuilders {
    @JvmStatic fun create(factory: DefaultValueLambda) {}
}

/** A rectangle spec and its source (origin unknown). */
open class RectSpec() {
    constructor(source: SpecSource) : this()
}

interface SpecSource
