package unnamed;

public class CharacterTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader) {
        // 9 is the reader's null token
        if (jsonReader.G() == 9) {
            jsonReader.C();
            return null;
        }
        String value = jsonReader.E();
        // Only a one-character string becomes a Character. Empty or longer strings throw, with the
        // reader's position appended to the message.
        if (value.length() == 1) {
            return Character.valueOf(value.charAt(0));
        }
        throw new JsonParseException(StringBuilders.concat("Expecting character, got: ", value, "; at ").append(jsonReader.q(true)).toString());
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        Character ch = (Character) obj;
        // A null Character passes null to the writer instead of a string.
        jsonWriter.A(ch == null ? null : String.valueOf(ch));
    }
}
