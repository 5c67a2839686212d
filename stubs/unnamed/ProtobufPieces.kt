// Stand-ins for protobuf-lite pieces as R8 renamed them. Protobuf is not served, so these are plain,
// with only what TextFormatPrinter calls.
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset

/** Protobuf's ByteString: bytes compared by content. */
class ByteArrayString(@JvmField val bytes: ByteArray) {
    override fun equals(other: Any?) = other is ByteArrayString && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()

    companion object {
        @JvmField val EMPTY = ByteArrayString(ByteArray(0))
    }
}

/** Protobuf's Internal.UTF_8. */
object CharsetConstants {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}

/** Protobuf's TextFormatEscaper: C-style escapes, octal for bytes outside printable ASCII. */
object TextEscaper {
    @JvmStatic fun escapeBytes(input: ByteArrayString): String = buildString {
        for (byte in input.bytes) {
            val b = byte.toInt() and 0xFF
            val control = "\u0007\b\u000c\n\r\t\u000b".indexOf(b.toChar())
            when {
                control >= 0 -> append('\\').append("abfnrtv"[control])
                b == '\\'.code || b == '\''.code || b == '"'.code -> append('\\').append(b.toChar())
                b in 0x20..0x7e -> append(b.toChar())
                else -> append('\\').append(b shr 6 and 3).append(b shr 3 and 7).append(b and 7)
            }
        }
    }
}

/** Protobuf's UnknownFieldSetLite: tags and values side by side. */
class UnknownFieldData(@JvmField val count: Int, @JvmField val tags: IntArray, @JvmField val objects: Array<Any?>)

/** Protobuf's AbstractMessageLite and GeneratedMessageLite. */
abstract class AbstractProtoMessage

abstract class ProtoMessage : AbstractProtoMessage() {
    @JvmField var unknownFields: UnknownFieldData? = null

    abstract fun dynamicMethod(method: Int): Any?

    companion object {
        /** GeneratedMessageLite.invokeOrDie: what the getter throws comes out unchecked. */
        @JvmStatic fun invokeGetter(method: Method, target: Any): Any? = try {
            method.invoke(target)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e)
        } catch (e: InvocationTargetException) {
            throw e.cause as? RuntimeException ?: e.cause as? Error ?: RuntimeException("Unexpected exception thrown by generated accessor method.", e.cause)
        }
    }
}
