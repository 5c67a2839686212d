package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Id 0 and 1 both test membership in the collection; any other id keeps only the list elements
 * that are in the collection.
 */
public final class CollectionPredicate implements UnaryFunction {
    public final int id;
    public final Collection collection;

    public CollectionPredicate(int n, Collection collection) {
        this.id = n;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.id;
        Collection obj = this.collection;
        switch (n) {
            default: {
                return ((List) object).retainAll(obj);
            }
            case 1: {
                return obj.contains(object);
            }
            case 0:
        }
        return obj.contains(object);
    }
}
