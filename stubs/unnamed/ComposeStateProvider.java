package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines.CoroutineScope under a second R8 name. */
public interface ComposeStateProvider extends TaskScope {
    default CoroutineContext currentContext() {
        return getCoroutineContext();
    }
}
