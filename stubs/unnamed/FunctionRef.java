// Stands in for kotlin.jvm.internal.FunctionReferenceImpl as R8 renamed it: wraps the real one (its
// raw kotlin.Function can't be combined with the typed function interfaces that subclasses
// implement).
package unnamed;

public abstract class FunctionRef {
    public final kotlin.jvm.internal.FunctionReferenceImpl reference;

    protected FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        reference = new kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags);
    }
}
