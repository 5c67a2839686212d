// Stands in for kotlinx.coroutines.CoroutineScope under a second R8 name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ComposeStateProvider extends TaskScope {
    default CoroutineContext currentContext() {
        return getCoroutineContext();
    }
}
