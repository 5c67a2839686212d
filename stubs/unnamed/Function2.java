package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 as R8 renamed it; extends the real one. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
