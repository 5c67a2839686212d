// Stands in for kotlin.jvm.functions.Function3 as R8 renamed it. A suspend lambda of two parameters
// is such a function with the continuation as its third argument, so either form can be called.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface ButtonFunction : Function3<Any?, Any?, Any?, Any?> {
    suspend operator fun invoke(source: DataSource, delay: Delay): kotlin.Unit =
        suspendCoroutineUninterceptedOrReturn { continuation -> invoke(source, delay, continuation) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        suspend { invoke(p1 as DataSource, p2 as Delay) }.startCoroutineUninterceptedOrReturn(p3 as Continuation<kotlin.Unit>)
}
