/*
 * Tests or filters against a captured collection, chosen by id: ids 0 and 1 both return whether
 * the argument is in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements UnaryFunction {
    public final int id;
    public final Collection collection;

    public CollectionPredicate(int id, Collection collection) {
        this.id = id;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object object) {
        int id = this.id;
        Collection collection = this.collection;
        switch (id) {
            // Other ids cast the argument to a List, keep only elements shared with the collection
            // and return whether the list changed.
            default: {
                return ((List) object).retainAll(collection);
            }
            case 1: {
                return collection.contains(object);
            }
            case 0:
        }
        return collection.contains(object);
    }
}
