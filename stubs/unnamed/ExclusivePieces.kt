// Stands in for Compose's MutatorMutex.mutate pieces as R8 renamed them: coroutineScope (CoroutineRunner)
// and the block that runs holding the runner's mutex (ScopedTask): as in ScopedLockRunner, a new run
// becomes the runner's pending one and cancels the run it replaces. Hands on to kotlinx coroutines.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class ScopedTask(@JvmField val runner: ExclusiveRunner, @JvmField val block: TwoArgFunction, completion: Any?, @JvmField val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? {
        // Priority is always Default here; Compose's mutate takes the priority as an argument.
        val token = Mutator(MutatorPriority.Default, scope.coroutineContext[Job]!!)
        claim(runner.pending as AtomicReference<Mutator?>, token)
        runner.mutex.lock()
        try {
            return (block as suspend (Any?) -> Any?)(scope)
        } finally {
            runner.pending.compareAndSet(token, null)
            runner.mutex.unlock(null)
        }
    }
}

object CoroutineRunner {
    @JvmStatic fun run(task: ScopedTask, completion: ContinuationHandle): Any? {
        val body: suspend () -> Any? = { coroutineScope { task.run(this) } }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}
