// Stands in for kotlin.jvm.functions.Function2 as R8 renamed it; extends the real one.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
