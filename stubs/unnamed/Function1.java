// Stands in for kotlin.jvm.functions.Function1 as R8 renamed it; extends the real one.
package unnamed;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
