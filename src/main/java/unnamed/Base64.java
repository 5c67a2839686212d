/*
 * Holds the standard Base64 alphabet as bytes, built once from UTF-8 when the class loads.
 */
package unnamed;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteData empty = ByteData.EMPTY;
        STANDARD_ALPHABET = ByteDataFactory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept
        ByteDataFactory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
