// Stands in for the states that ShutdownCheckContinuation tests, as R8 renamed them: a tracked state's
// pending form, a service's status and a start phase. Plain: only the values it names.
package unnamed

class PendingTrackedState : TrackedState()
enum class ServiceStatus { ShutDown }
enum class StartPhase { START }
