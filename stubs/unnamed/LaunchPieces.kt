// Stand-ins for what UpdateDownloadTask's kind 1 captures and launches under R8's names. Nothing in
// this program creates that kind, so these carry their captures and do no work.
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchHost
class FirstLaunchInput
class SecondLaunchInput

class LaunchLambda(val host: LaunchHost, val input: FirstLaunchInput, completion: CoroutineContinuation?, val kind: Int) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {}
}

class SharedSuspendLambda(val host: LaunchHost, val input: SecondLaunchInput, completion: CoroutineContinuation?, val kind: Int) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {}
}
