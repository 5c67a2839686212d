/*
 * Gson factory that gives enum types an EnumTypeAdapter and returns null for every other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class EnumAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class cls = typeToken.getRawType();
        if (!Enum.class.isAssignableFrom(cls) || cls == Enum.class) {
            return null;
        }
        // A constant with its own body is an anonymous subclass rather than an enum class, so its
        // declaring enum is used instead.
        if (!cls.isEnum()) {
            cls = cls.getSuperclass();
        }
        return new EnumTypeAdapter(cls);
    }
}
