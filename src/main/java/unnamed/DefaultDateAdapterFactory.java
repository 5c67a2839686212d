/*
 * Gson factory that returns a DateAdapter only when the requested raw type is exactly
 * java.util.Date. Subclasses and all other types get null, so Gson keeps consulting its other
 * factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class DefaultDateAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken type) {
        if (type.getRawType() == Date.class) {
            return new DateAdapter();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
