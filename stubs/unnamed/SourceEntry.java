// Stands in for kotlin.reflect.KProperty, the common type of property references (KProperty0,
// KProperty1), as R8 renamed it; extends the real one.
package unnamed;

public interface SourceEntry extends kotlin.reflect.KProperty {
}
