/*
 * Abstract PropertyReferenceBase subtype that passes all five constructor arguments unchanged to
 * its superclass.
 */
package unnamed;

public abstract class AbstractReflectedField extends PropertyReferenceBase {
    public AbstractReflectedField(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
