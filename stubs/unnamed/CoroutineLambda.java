// Stands in for kotlin's SuspendLambda under a second R8 name: hands on to the stdlib class, so
// kotlinx's launch can start it. R8's form of create takes the completion first and expects the
// renamed scope and continuation types, so the stdlib's create adapts both.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineLambda extends SuspendLambda implements CoroutineContinuation {
    protected CoroutineLambda(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(CoroutineContinuation completion, Object receiver);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        Continuation<Object> outer = (Continuation<Object>) completion;
        // The kotlinx completion is not a CoroutineContinuation, so it is wrapped to forward
        // context and results.
        CoroutineContinuation adapted = new CoroutineContinuation() {
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            public void resumeWith(Object result) {
                outer.resumeWith(result);
            }
        };
        Object scope = receiver instanceof CoroutineScope ? TaskScope.of((CoroutineScope) receiver) : receiver;
        return (Continuation<kotlin.Unit>) (Object) create(adapted, scope);
    }
}
