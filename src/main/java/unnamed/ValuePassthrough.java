/*
 * Passes a resumed result through unchanged after throwOnFailure checks it for failure.
 */
package unnamed;

public final class ValuePassthrough extends SuspendStep {
    public ValuePassthrough(ContinuationHandle type) {
        super(type);
    }

    @Override
    public final Object apply(Object object) {
        ResultUtils.throwOnFailure(object);
        return object;
    }
}
