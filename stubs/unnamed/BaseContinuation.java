// Stands in for kotlin's ContinuationImpl, a suspend function's state machine, as R8 renamed it:
// extends the real one.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    protected BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
