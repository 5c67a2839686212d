// Stands in for kotlin.text's isBlank as R8 renamed it: hands on to the stdlib.
package unnamed;

public final class TextUtil {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
