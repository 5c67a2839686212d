// Stands in for kotlin.jvm.internal.Intrinsics' equality check as R8 renamed it.
package unnamed;

public class Equality {
    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
