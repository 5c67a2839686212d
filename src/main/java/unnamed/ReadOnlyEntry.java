/*
 * Map entry with an immutable key and value, whose setValue always throws, and whose equality and
 * hashing cover both. It also carries prev and next links and a linked flag that other code can
 * set.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyEntry implements Map.Entry, ReadOnlyMarker {

    public final EntryKey key;
    public final EntryValue value;

    /**
     * These mutable fields play no part in equals, hashCode or toString.
     */
    public ReadOnlyEntry prev;
    public ReadOnlyEntry next;

    public boolean linked;

    public ReadOnlyEntry(EntryKey key, EntryValue value) {

        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ReadOnlyEntry)) return false;

        ReadOnlyEntry otherEntry = (ReadOnlyEntry) other;

        if (!this.key.equals(otherEntry.key)) return false;

        // Values are compared with equals too, as hashCode uses value.hashCode().
        return this.value.equals(otherEntry.value);

    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {

        int keyHash = this.key.hashCode();
        // The hash is 31 * key hash + value hash; for key hash 1 and value hash 2 it is 33.
        int hash = keyHash * 31;
        int valueHash = this.value.hashCode();
        hash += valueHash;

        return hash;
    }

    @Override
    public final String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
