package unnamed;

import java.util.ArrayList;

/**
 * Kind 0 measures each item's outer extent and any other kind measures the inner extent.
 */
public final class MaxValueSupplier implements ValueSupplier {
    public final int kind;
    public final ItemGroup source;

    public MaxValueSupplier(ItemGroup group, int i) {
        this.kind = i;
        this.source = group;
    }

    // Largest extent among the group's items, or 0 when the group is empty.
    @Override
    public final Object get() {
        int i = this.kind;
        float f = 0.0f;
        int i2 = 1;
        ItemGroup group = this.source;
        switch (i) {
            case 0:
                Object obj = null;
                ArrayList arrayList = (ArrayList) group.items;
                if (!arrayList.isEmpty()) {
                    obj = arrayList.get(0);
                    float max = ((LayoutItem) obj).node.outerExtent();
                    int last = arrayList.size() - 1;
                    // A single-item list skips the loop, and the first item stays the maximum.
                    if (1 <= last) {
                        while (true) {
                            Object obj2 = arrayList.get(i2);
                            float candidate = ((LayoutItem) obj2).node.outerExtent();
                            // Float.compare orders NaN above every other value, so a NaN extent
                            // wins the maximum.
                            if (Float.compare(max, candidate) < 0) {
                                obj = obj2;
                                max = candidate;
                            }
                            // The loop stops after index last, so every item from 1 to size minus
                            // 1 is checked once.
                            if (i2 == last) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                LayoutItem largest = (LayoutItem) obj;
                // The extent is read again from the winning item rather than reused from the loop,
                // so the boxed result is always a Float.
                return largest != null ? largest.node.outerExtent() : f;
            default:
                Object obj3 = null;
                ArrayList arrayList2 = (ArrayList) group.items;
                if (!arrayList2.isEmpty()) {
                    obj3 = arrayList2.get(0);
                    float maxInner = ((LayoutItem) obj3).node.inner.extent();
                    int last2 = arrayList2.size() - 1;
                    if (1 <= last2) {
                        while (true) {
                            Object obj4 = arrayList2.get(i2);
                            float candidateInner = ((LayoutItem) obj4).node.inner.extent();
                            if (Float.compare(maxInner, candidateInner) < 0) {
                                obj3 = obj4;
                                maxInner = candidateInner;
                            }
                            if (i2 == last2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                LayoutItem largestInner = (LayoutItem) obj3;
                return largestInner != null ? largestInner.node.inner.extent() : f;
        }
    }
}
