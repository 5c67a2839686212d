// Stands in for kotlinx.coroutines' StateFlowImpl as R8 renamed it: a real MutableStateFlow that the
// Java side writes with updateState.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateHolder<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    @JvmField val store = ArrayList<Any?>()

    /** Sets the value when expected is null, else only if the current value is expected. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value as T
            return true
        }
        return flow.compareAndSet(expected as T, value as T)
    }
}
