// Stands in for androidx.collection's MutableScatterMap and MutableObjectList as R8 renamed them. They
// are served (collection 1.4), but as final classes whose layout fields the first-commit code reads
// directly, so these are plain. The map keeps ScatterMap's public layout
// (values in slots, one metadata byte a slot: below 0x80 full, 0x80 empty; groups of 8 slots, the last
// group of 7, and a sentinel group) so that code walking it finds every value.
package unnamed

class ScatterMapImpl {
    private val map = LinkedHashMap<Any?, Any?>()
    @JvmField var values: Array<Any?> = arrayOfNulls(8)
    @JvmField var metadata = LongArray(2) { EMPTY_GROUP }

    operator fun get(key: Any?) = map[key]
    operator fun set(key: Any?, value: Any?) { map[key] = value; layOut() }
    fun remove(key: Any?) = map.remove(key).also { layOut() }
    fun isEmpty() = map.isEmpty()
    override fun equals(other: Any?) = other is ScatterMapImpl && other.map == map
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()

    /**
     * Rebuilt on every change, in insertion order, where the real map places values by hash.
     */
    private fun layOut() {
        val groups = map.size / 7 + 1
        values = arrayOfNulls(groups * 8)
        metadata = LongArray(groups + 1) { EMPTY_GROUP }
        map.values.forEachIndexed { i, v ->
            values[i] = v
            metadata[i shr 3] = metadata[i shr 3] and (0xFFL shl ((i and 7) * 8)).inv()
        }
    }

    private companion object { const val EMPTY_GROUP = -0x7F7F7F7F7F7F7F80L }
}

class ObjectListImpl {
    private val items = ArrayList<Any?>()
    @JvmField var size = 0

    fun isEmpty() = size == 0
    operator fun get(index: Int) = items[index]
    fun first(): Any? = if (isEmpty()) throw NoSuchElementException("ObjectList is empty.") else items[0]
    fun add(element: Any?) = items.add(element).also { size = items.size }
    fun addAll(other: ObjectListImpl) = items.addAll(other.items).also { size = items.size }
    fun removeAt(index: Int) = items.removeAt(index).also { size = items.size }
}

object EmptyLists { @JvmField val EMPTY_OBJECT_LIST = ObjectListImpl() }
