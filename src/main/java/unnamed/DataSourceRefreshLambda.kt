/*
 * Launches a delayed task, loads the source while it runs, then launches a notifier with the
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataSourceRefreshLambda(
    private val scope: CoroutineScope,
    private val tracker: Tracker,
    private val settings: Settings,
) : ButtonFunction {
    override suspend operator fun invoke(source: DataSource, delay: Delay) {
        scope.launch(block = DelayedTask(tracker, delay.millis, settings))

        // If loading throws, the notifier below is never launched.
        val result = source.load()

        scope.launch(block = ResultNotifier(tracker, result, settings))
    }
}
