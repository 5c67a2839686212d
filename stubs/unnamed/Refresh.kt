// Stand-ins for the pull-to-refresh pieces that DataSourceRefreshLambda names, as R8 renamed them:
// the source that loads, the indicator's delay, and the two tasks that move the tracked state.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface DataSource {
    suspend fun load(): Any?
}

class Delay(@JvmField val millis: Long)

/** After the delay, shows the indicator unless the load already finished. */
class DelayedTask(private val tracker: Tracker, private val millis: Long, private val settings: Settings) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        kotlinx.coroutines.delay(millis)
        if (tracker.value == null) tracker.value = settings
    }
}

/** Keeps the load's result, which hides the indicator. */
class ResultNotifier(private val tracker: Tracker, private val result: Any?, private val settings: Settings) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        tracker.value = result ?: settings
    }
}
