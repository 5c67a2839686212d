/*
 * Keeps the state of a suspended RequestExecutor.execute call across suspension in its public
 * fields. On resume, invokeSuspend records the result, sets the top bit of resultFlags and calls
 * execute again with null arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public RequestExecutor receiver;
    public RequestTarget context;
    public CallScope scope;
    public LoadRequest value;
    public Object item;
    public RequestOptions prefix;
    public LoadListener suffix;
    public int index;
    public Object result;
    public int resultFlags;
    public final RequestExecutor function;

    public SuspendContinuation(RequestExecutor executor, BaseContinuation completion) {
        super(completion);
        this.function = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in Integer.MIN_VALUE, setting only the sign bit and keeping any other flag bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.function.execute(null, null, null, null, null, null, this);
    }
}
