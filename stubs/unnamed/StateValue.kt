// Stands in for Compose's State and MutableState as R8 renamed them.
package unnamed

interface StateValue {
    val value: Any?
}

interface ValueState : StateValue

interface Tracker : ValueState {
    override var value: Any?
}
