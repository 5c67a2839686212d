// Stands in for Compose's MutatorMutex pieces that ScopedLockRunner names: the priority, the
// mutator and the mutex. Hands on to kotlinx coroutines.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

enum class MutatorPriority { Default, UserInput, PreventUserInput }

class Mutator(@JvmField val priority: MutatorPriority, @JvmField val job: Job)

class MutexLock(private val mutex: Mutex = Mutex()) {
    suspend fun lock() = mutex.lock()
    fun unlock(owner: Any?) = mutex.unlock(owner)
}

class MutatorMutex {
    @JvmField
    val currentMutator = AtomicReference<Mutator?>(null)

    @JvmField
    val mutex = MutexLock()

    fun tryMutateOrCancel(mutator: Mutator) = claim(currentMutator, mutator)
}

/** Makes mutator current, cancelling the one it replaces; a higher-priority one is not replaced. */
fun claim(current: AtomicReference<Mutator?>, mutator: Mutator) {
    while (true) {
        val old = current.get()
        if (old != null && mutator.priority < old.priority) {
            throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
        }
        if (current.compareAndSet(old, mutator)) {
            // Plain cancel; Compose cancels the old job with its MutationInterruptedException.
            old?.job?.cancel()
            return
        }
    }
}
