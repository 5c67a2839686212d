/*
 * Converts JSON to and from Character for Gson. Read turns a null token into null and accepts a
 * string of exactly one char. Any other length throws JsonParseException naming the reader's
 * previous path. Write emits null or a one-character string.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String value = jsonReader.nextString();
        // Both "" and "ab" fail this test and reach the throw.
        if (value.length() == 1) {
            return Character.valueOf(value.charAt(0));
        }
        throw new JsonParseException(StringBuilders.concat("Expecting character, got: ", value, "; at ").append(jsonReader.getPreviousPath()).toString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Character ch = (Character) value;
        jsonWriter.value(ch == null ? null : String.valueOf(ch));
    }
}
