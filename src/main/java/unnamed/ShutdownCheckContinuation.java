/*
 * Suspend block with three variants, each a boolean test on its subject. Variant 0 is true when a
 * TrackedState is not a PendingTrackedState, variant 1 when a ServiceStatus equals ShutDown, and
 * variant 2 when a StartPhase is not START. invoke builds a fresh continuation of the same variant
 * holding the subject, then runs invokeSuspend on it at once. The boxed result comes back without
 * suspending.
 */
package unnamed;

public final class ShutdownCheckContinuation extends SuspendBlock implements PairFunction {
    public Object subject;


    public final int variant;

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object subject) {
        switch (variant) {
            case 0: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 0);
                continuation.subject = subject;
                return continuation;
            }
            case 1: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 1);
                continuation.subject = subject;
                return continuation;
            }
            default: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 2);
                continuation.subject = subject;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object subject, Object completion) {
        UnitResult unit = UnitResult.INSTANCE;
        ShutdownCheckContinuation continuation;
        switch (variant) {
            case 0:
                // Each cast checks the subject's type before create runs, so a subject of the
                // wrong type throws ClassCastException.
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) completion, (TrackedState) subject);
                break;
            case 1:
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) completion, (ServiceStatus) subject);
                break;
            default:
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) completion, (StartPhase) subject);
                break;
        }
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any test runs, so the boolean is only computed on
        // success.
        ResultUtils.throwOnFailure(result);
        switch (variant) {
            case 0:
                return !((TrackedState) subject instanceof PendingTrackedState);
            case 1:
                return (ServiceStatus) subject == ServiceStatus.ShutDown;
            default:
                return (StartPhase) subject != StartPhase.START;
        }
    }

    public ShutdownCheckContinuation(int arity, ContinuationHandle completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }
}
