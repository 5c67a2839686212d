/*
 * Wraps a scatter map in which each key holds either one value or an ObjectListImpl of values. pop
 * treats the null key as a stack: it removes the last value and shrinks the stored list back to a
 * single value when one remains. flatten gathers every value of every key into one list. Equality
 * and hashing delegate to the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final ScatterMapImpl map;

    public MultiValueMap(ScatterMapImpl map) {
        this.map = map;
    }

    public static final Object pop(ScatterMapImpl map) {
        // Only the null key is read or changed; other keys are left alone.
        Object stored = map.get(null);
        Object popped = null;
        if (stored != null) {
            if (stored instanceof ObjectListImpl) {
                ObjectListImpl list = (ObjectListImpl) stored;
                if (list.isEmpty()) {
                    // An empty list stored under the key is reported through noSuchElement and
                    // nothing is popped.
                    Errors.noSuchElement("List is empty.");
                } else {
                    int lastIndex = list.size - 1;
                    popped = list.get(lastIndex);
                    list.removeAt(lastIndex);
                    if (list.isEmpty()) {
                        map.remove(null);
                    }
                    // A list left with one element is replaced by that element; for example,
                    // popping from [a, b] returns b and stores a on its own. A list emptied by the
                    // pop has its key removed instead.
                    if (list.size == 1) {
                        map.set(null, list.first());
                    }
                }
            } else {
                // A single stored value is removed and returned directly.
                map.remove(null);
                popped = stored;
            }
        }
        // Returns null when the null key holds nothing.
        return popped;
    }

    public static final ObjectListImpl flatten(ScatterMapImpl map) {
        if (map.isEmpty()) {
            // An empty map returns the shared EMPTY_OBJECT_LIST rather than allocating a new list.
            ObjectListImpl emptyList = EmptyLists.EMPTY_OBJECT_LIST;
            emptyList.getClass();
            return emptyList;
        }
        ObjectListImpl result = new ObjectListImpl();
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Scans the metadata in groups of eight slots. Groups that fail the bit test are
                // skipped, and a slot is read only when its byte is below 128. lastGroup is
                // scanned with 7 slots and then ends the loop.
                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & slots) < 128) {
                            Object value = values[(group << 3) + slot];
                            // List values are appended element by element in list order. A single
                            // value is appended as is, after getClass forces a
                            // NullPointerException if it is null.
                            if (value instanceof ObjectListImpl) {
                                result.addAll((ObjectListImpl) value);
                            } else {
                                value.getClass();
                                result.add(value);
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return result;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof MultiValueMap)) {
            return false;
        }
        return this.map.equals(((MultiValueMap) other).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
