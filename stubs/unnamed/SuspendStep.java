// Stands in for kotlin's ContinuationImpl under R8's second name, where invokeSuspend is named
// apply.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendStep extends BaseContinuation {
    protected SuspendStep(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object apply(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return apply(result);
    }
}
