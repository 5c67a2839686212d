/*
 * Iterable view over an ItemSequence; each iterator() call starts a new ItemSequenceIterator over
 * the same source.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterable implements Iterable, ReadOnlyMarker {
    public final ItemSequence source;

    public ItemIterable(ItemSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemSequenceIterator(this.source);
    }
}
