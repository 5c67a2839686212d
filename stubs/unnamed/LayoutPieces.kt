// Stands in for Compose pieces as R8 renamed them that the first commit's layout, shape and node files
// name: Density, the measured items of a layout and their nodes, the shape tokens, a node's parent
// context and observer handles. The UI stand-in does not measure or paint, so these carry values only.
package unnamed

interface DensityProvider

/** A measured node: its outer extent, and its inner coordinator's. */
class MeasuredNode(private val outer: Float, @JvmField val inner: InnerNode) {
    fun outerExtent() = outer
}
class InnerNode(private val extent: Float) {
    fun extent() = extent
}
class LayoutItem(@JvmField val node: MeasuredNode)
class ItemGroup(@JvmField val items: List<LayoutItem>)

/** RectangleShape. */
class BasicShape : Shape(0f)

/** The shape tokens: extra large, large, medium, small and extra small corners. */
object ShapeValues {
    @JvmField val styleA = CornerShape(28f)
    @JvmField val styleB = CornerShape(28f)
    @JvmField val styleC = CornerShape(4f)
    @JvmField val styleD = CornerShape(4f)
    @JvmField val styleE = CornerShape(16f)
    @JvmField val styleF = CornerShape(16f)
    @JvmField val styleG = CornerShape(12f)
    @JvmField val styleH = CornerShape(8f)
    @JvmField val styleI = BasicShape()
}

class ParentContext
class NodeRef
class ObserverHandle
