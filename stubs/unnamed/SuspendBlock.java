// Stands in for kotlin's SuspendLambda as R8 renamed it: hands on to the stdlib class. R8's form of
// create takes the completion first.
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    protected SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(ContinuationHandle completion, Object receiver);
}
