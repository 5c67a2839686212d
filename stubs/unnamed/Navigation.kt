// Stand-ins for the navigation host's pieces as R8 renamed them (Navigation Compose): back stack
// entries, the navigator and its state, and the host's transition. Members are those that callers use.
package unnamed

import java.util.ArrayDeque

open class BackStackEntry(@JvmField val id: String)

interface NavigatorStateOwner {
    fun state(): NavigatorState
}

open class NavigatorState {
    @JvmField
    val completed = mutableListOf<BackStackEntry>()

    open fun markComplete(entry: BackStackEntry) {
        completed.add(entry)
    }
}

open class NavigatorOwner : NavigatorStateOwner {
    private val state = NavigatorState()
    override fun state() = state
}

class EntryState {
    @JvmField
    val entries = ArrayDeque<BackStackEntry>()
    fun peek(): BackStackEntry? = entries.peekLast()
}

class HostNavigator {
    @JvmField
    val entryState = EntryState()
}

class NavHostScope(@JvmField val navigator: HostNavigator)

interface ValueHolder : StateValue

class Transition(private val current: StateValue) {
    fun currentValue(): Any? = current.value
}

class TransitionState(@JvmField val transition: Transition, @JvmField val targetState: StateValue)

/** Compose's open-addressed float map: 8-slot groups of metadata bytes, keys and values. */
class FloatValueMap {
    @JvmField var metadata = LongArray(0)
    @JvmField var keys = arrayOfNulls<Any>(0)
    @JvmField var values = FloatArray(0)
    @JvmField var size = 0
    @JvmField var capacity = 0
}
