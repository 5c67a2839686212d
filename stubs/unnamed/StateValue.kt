// Stands in for Compose's State and MutableState as R8 renamed them.
package unnamed

interface StateValue {
    val value: Any?
}

/** collectAsState's state under a third name. */
interface StateFlowValue : StateValue

/** A derived state's value under another name. */
interface ObservableValue : StateValue

interface ValueState : StateFlowValue, ObservableValue

interface Tracker : ValueState {
    override var value: Any?
}
