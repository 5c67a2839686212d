/*
 * Continuation that keeps a suspended SuspendingHandler call's saved state in public fields and
 * resumes the call by passing itself back to the handler's handle method.
 */
package unnamed;

public final class HandlerContinuation extends BaseContinuation {
    public SuspendingHandler stateMachine;
    public ContextElement callerContext;
    public Object arg0;
    public Object arg1;
    public ValueRef arg2;
    public ValueRef arg3;
    public ValueRef arg4;
    public ValueRef arg5;
    public Object result;
    public int label;
    public final SuspendingHandler machine;

    public HandlerContinuation(SuspendingHandler handler, BaseContinuation completion) {
        super(completion);
        this.machine = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering handle, and passes this object as handle's
        // only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return this.machine.handle(null, null, null, null, this);
    }
}
