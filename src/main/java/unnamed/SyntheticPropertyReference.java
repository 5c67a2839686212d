/*
 * Property reference to a synthetic Java property, with no bound receiver and SyntheticOwner as
 * owner. get never returns a value: reflectOrThrow throws, or calls the resolved reference's
 * reflectOrThrow, and if that returns, get throws null.
 */
package unnamed;

public final class SyntheticPropertyReference extends AbstractReflectedField implements ExtendedSourceEntry, Function1 {
    public SyntheticPropertyReference(String name, String signature) {
        super(NoReceiver.INSTANCE, SyntheticOwner.class, name, signature, 1);
    }

    @Override
    public final ReflectedCallable getReflected() {
        // getClass on the factory only forces a null check; the reference returns itself as its
        // reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get(Object receiver) {
        reflectOrThrow();
        throw null;
    }

    public final void reflectOrThrow() {
        // A reference flagged as a synthetic Java property is rejected with
        // UnsupportedOperationException before any resolution.
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflected = resolveReflected();
        // If resolution gives back this same object, no reflection implementation is present and
        // ReflectionMissingError is thrown; otherwise the call goes on to the resolved reference,
        // which must also be a SyntheticPropertyReference.
        if (reflected == this) {
            throw new ReflectionMissingError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) ((ExtendedSourceEntry) reflected)).reflectOrThrow();
    }
}
