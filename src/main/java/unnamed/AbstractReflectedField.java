package unnamed;

public abstract class AbstractReflectedField extends PropertyReferenceBase {
    public AbstractReflectedField(Object obj, Class<?> cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
