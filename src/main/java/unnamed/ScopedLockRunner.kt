/*
 * Runs a suspend body, with block as its receiver, while it holds the mutex of a MutatorMutex.
 * First it builds a Mutator token from the priority and the caller's Job and passes it to
 * tryMutateOrCancel, then it waits for the lock. After the body returns or throws, it clears
 * currentMutator only while that still holds this token. It releases the lock last.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedLockRunner(
    private val priority: MutatorPriority,
    private val mutatorMutex: MutatorMutex,
    private val body: suspend Any.() -> Any?,
    private val block: Any
) {

    suspend fun invoke(scope: CoroutineScope): Any? {
        // The `!!` throws when the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!

        val token = Mutator(priority, job)
        mutatorMutex.tryMutateOrCancel(token)
        val mutex = mutatorMutex.mutex

        mutex.lock()
        try {
            try {
                return block.body()
            } finally {
                // Clear the current owner unless another one has already replaced this token
                while (true) {
                    val currentRef = mutatorMutex.currentMutator
                    // The loop ends once this token is swapped for null or some other token holds
                    // the slot.
                    if (currentRef.compareAndSet(token, null) || currentRef.get() != token) break
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
