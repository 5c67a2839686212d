package unnamed;

/**
 * Suspend lambda that maps a state to a Boolean. Variant 0 tests that it is not pending, variant 1
 * that it is shut down, and variant 2 that it is past START.
 */
public final class ShutdownCheckContinuation extends SuspendBlock implements PairFunction {
    public Object subject;


    public final int variant;

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object obj) {
        switch (variant) {
            case 0: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 0);
                continuation.subject = obj;
                return continuation;
            }
            case 1: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 1);
                continuation.subject = obj;
                return continuation;
            }
            default: {
                ShutdownCheckContinuation continuation = new ShutdownCheckContinuation(2, completion, 2);
                continuation.subject = obj;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        ShutdownCheckContinuation continuation;
        switch (variant) {
            case 0:
                // Each call creates a fresh continuation holding the argument, then runs it at
                // once with no suspension point.
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) obj2, (TrackedState) obj);
                break;
            case 1:
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) obj2, (ServiceStatus) obj);
                break;
            default:
                continuation = (ShutdownCheckContinuation) create((ContinuationHandle) obj2, (StartPhase) obj);
                break;
        }
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the check runs.
        ResultUtils.throwOnFailure(obj);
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
