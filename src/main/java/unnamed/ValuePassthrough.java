package unnamed;

public final class ValuePassthrough extends SuspendStep {
    public ValuePassthrough(Resumable type) {
        super(type);
    }

    @Override
    public final Object apply(Object object) {
        // A failure result is rethrown; any other value passes through unchanged.
        Results.throwOnFailure(object);
        return object;
    }
}
