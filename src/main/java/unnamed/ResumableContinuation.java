/*
 * Resumes a suspended collect call. It stores the incoming result, sets the sign bit of label, and
 * re-enters the owner's collect with a null collector and itself, while the saved fields carry
 * state between entries.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public SuspendSource savedSource;
    public Collector savedCollector;
    public Object result;
    public int label;
    public final SuspendSource owner;

    public ResumableContinuation(SuspendSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect((Collector) null, this);
    }
}
