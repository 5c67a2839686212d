// Stands in for kotlinx.coroutines' launch as R8 left it (context, block and a default mask): hands
// on to the real launch.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    /**
     * The mask is ignored, so start is always CoroutineStart.DEFAULT.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> kotlin.Unit)

    /** In the view model's scope the job comes back as one that its caller can cancel. */
    @JvmStatic
    fun launch(scope: ManagedScope, context: CoroutineContext?, block: Any, mask: Int) =
        Cancellable(launch(scope as CoroutineScope, context, block, mask))
}
