// Stands in for kotlin.io's closeFinally as R8 renamed it: hands on to the stdlib.
package unnamed;

import java.io.Closeable;

public final class CloseableUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
