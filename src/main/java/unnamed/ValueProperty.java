/*
 * Combines an extended source entry and a value supplier, adding a getter.
 */
package unnamed;

public interface ValueProperty extends ExtendedSourceEntry, ValueSupplier {
    Object get();
}
