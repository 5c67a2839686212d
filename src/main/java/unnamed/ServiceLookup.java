/*
 * Finds a service entry by class and reports whether one exists.
 */
package unnamed;

public interface ServiceLookup {
    ServiceEntry getService(Class<?> cls);

    boolean hasService(Class<?> cls);
}
