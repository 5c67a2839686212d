// Stands in for kotlin.ResultKt.throwOnFailure as R8 renamed it: hands on to the stdlib.
package unnamed;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
