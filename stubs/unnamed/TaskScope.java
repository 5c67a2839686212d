// Stands in for kotlinx.coroutines.CoroutineScope as R8 renamed it; a real CoroutineScope.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
    default CoroutineContext getContext() {
        return getCoroutineContext();
    }

    static TaskScope of(CoroutineScope scope) {
        return new ComposeStateProvider() {
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}
