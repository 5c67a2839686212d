// Stands in for kotlin's PropertyReference1 as R8 renamed it: extends the real one. R8 reads the
// synthetic-Java-property flag (bit 2 of the flags) as a field, and resolveReflected is compute().
package unnamed;

import kotlin.jvm.internal.PropertyReference1;

public abstract class PropertyReferenceBase extends PropertyReference1 implements ReflectedCallable {
    public final boolean syntheticJavaProperty;

    public PropertyReferenceBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
        syntheticJavaProperty = (flags & 2) == 2;
    }

    public final ReflectedCallable resolveReflected() {
        return (ReflectedCallable) compute();
    }
}
