// Stands in for kotlin.text's contains as R8 renamed it: hands on to the stdlib.
package unnamed;

public final class StringUtils {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
