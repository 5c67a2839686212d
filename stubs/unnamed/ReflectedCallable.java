// Stands in for kotlin.reflect.KProperty, the reflected form of a property reference, as R8 renamed
// it.
package unnamed;

public interface ReflectedCallable extends kotlin.reflect.KProperty {
}
