// Stands in for kotlinx.coroutines' ensureActive as R8 renamed it: hands on to kotlinx.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class JobUtils {
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
