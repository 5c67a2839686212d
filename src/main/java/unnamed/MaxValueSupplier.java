/*
 * Supplies the largest extent among a group's layout items. Kind 0 measures each node's outer
 * extent, and any other kind measures its inner node's extent. The scan keeps the first maximum it
 * finds, then reads that item's extent again to return it.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueSupplier implements ValueSupplier {
    public final int kind;
    public final ItemGroup source;

    public MaxValueSupplier(ItemGroup group, int kind) {
        this.kind = kind;
        this.source = group;
    }

    // Largest extent among the group's items, or 0 when the group is empty.
    @Override
    public final Object get() {
        int kind = this.kind;
        float f = 0.0f;
        // Item 0 seeds the running maximum, so the scan starts at index 1 and stops after index
        // last.
        int index = 1;
        ItemGroup group = this.source;
        switch (kind) {
            case 0: {
                Object best = null;
                ArrayList items = (ArrayList) group.items;
                if (!items.isEmpty()) {
                    best = items.get(0);
                    float max = ((LayoutItem) best).node.outerExtent();
                    int last = items.size() - 1;
                    // With a single item this check fails and that item is the result.
                    if (1 <= last) {
                        while (true) {
                            Object item = items.get(index);
                            float candidate = ((LayoutItem) item).node.outerExtent();
                            // Only a strictly larger value replaces the best, so ties keep the
                            // earlier item: extents 3, 7, 7 select the second item and return 7.
                            // Float.compare orders NaN above every number, so a NaN extent beats
                            // all others.
                            if (Float.compare(max, candidate) < 0) {
                                best = item;
                                max = candidate;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                LayoutItem largest = (LayoutItem) best;
                // The chosen item's extent is read a second time instead of reusing max.
                return largest != null ? largest.node.outerExtent() : f;
            }
            default: {
                Object best = null;
                ArrayList items = (ArrayList) group.items;
                if (!items.isEmpty()) {
                    best = items.get(0);
                    float maxInner = ((LayoutItem) best).node.inner.extent();
                    int last = items.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object item = items.get(index);
                            float candidateInner = ((LayoutItem) item).node.inner.extent();
                            if (Float.compare(maxInner, candidateInner) < 0) {
                                best = item;
                                maxInner = candidateInner;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                LayoutItem largestInner = (LayoutItem) best;
                return largestInner != null ? largestInner.node.inner.extent() : f;
            }
        }
    }
}
