package unnamed;

/** Stands in for kotlin.reflect.KProperty1 as R8 renamed it; extends the real one. */
public interface SourceEntry extends kotlin.reflect.KProperty1 {
}
