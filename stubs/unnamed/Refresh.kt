// Stand-ins for the pull-to-refresh pieces that DataSourceRefreshLambda names, as R8 renamed them:
// the source that loads, the indicator's delay, and the two tasks that move the tracked state.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface DataSource {
    suspend fun load(): Any?
}

class Delay(@JvmField val millis: Long) {
    @JvmField val value = millis
}

/** After the delay, shows the indicator (tracker true) unless the load already finished (settings' id 0 set). */
class DelayedTask(private val tracker: Tracker, private val millis: Long, private val settings: Settings) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        kotlinx.coroutines.delay(millis)
        if (settings.setFlags and 1 == 0) tracker.value = true
    }
}

/** Marks the load finished in settings and hides the indicator. */
class ResultNotifier(private val tracker: Tracker, private val result: Any?, private val settings: Settings) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        settings.set(0, 1)
        tracker.value = false
    }
}
