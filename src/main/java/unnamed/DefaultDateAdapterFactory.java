package unnamed;

import java.util.Date;

public class DefaultDateAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken type) {
        // Matches only the exact Date class, not subclasses; any other type returns null so other
        // factories can try.
        if (type.rawType == Date.class) {
            return new DateAdapter();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
