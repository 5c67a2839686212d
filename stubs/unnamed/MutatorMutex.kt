// Stands in for Compose's MutatorMutex pieces that ScopedLockRunner names under R8's short names:
// ih1 the priority, lh1 the mutator, oh1 the mutex, b10 the scope, us0.y the Job key. Hands on to
// kotlinx coroutines.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias h11 = Job
typealias t40 = Any

enum class ih1 { Default, UserInput, PreventUserInput }

class lh1(@JvmField val priority: ih1, @JvmField val job: Job)

object us0 {
    @JvmField
    val y: CoroutineContext.Key<Job> = Job
}

interface b10 : CoroutineScope {
    fun g(): ContextLookup = ContextLookup(coroutineContext)
}

class ContextLookup(private val context: CoroutineContext) {
    fun n(key: CoroutineContext.Key<*>): Any? = context[key]
}

class MutexLock(private val mutex: Mutex = Mutex()) {
    suspend fun d() = mutex.lock()
    fun f(owner: Any?) = mutex.unlock(owner)
}

class oh1 {
    @JvmField
    val a = AtomicReference<lh1?>(null)

    @JvmField
    val b = MutexLock()

    fun a(mutator: lh1) = claim(a, mutator)
}

/** Makes mutator current, cancelling the one it replaces; a higher-priority one is not replaced. */
fun claim(current: AtomicReference<lh1?>, mutator: lh1) {
    while (true) {
        val old = current.get()
        if (old != null && mutator.priority < old.priority) {
            throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
        }
        if (current.compareAndSet(old, mutator)) {
            old?.job?.cancel()
            return
        }
    }
}
