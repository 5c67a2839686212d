// Stand-ins for protobuf-lite pieces as R8 renamed them, with only what TextFormatPrinter calls.
// protobuf-java is served: bytes are its ByteString and their escaping is its TextFormat's. Its
// GeneratedMessageLite can't be extended here (dynamicMethod takes its own enum, the unknown-field
// set keeps count, tags and objects private, invokeOrDie is package-private), so the message base,
// the unknown fields and the getter call are plain.
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.TextFormat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset

/** Protobuf's ByteString (its constructor is package-private, so this wraps one): bytes compared by content. */
class ByteArrayString(bytes: ByteArray) {
    @JvmField val string: ByteString = ByteString.copyFrom(bytes)

    override fun equals(other: Any?) = other is ByteArrayString && string == other.string
    override fun hashCode() = string.hashCode()

    companion object {
        @JvmField val EMPTY = ByteArrayString(ByteArray(0))
    }
}

/** Protobuf's Internal.UTF_8 (package-private there). */
object CharsetConstants {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}

/** Protobuf's TextFormatEscaper. */
object TextEscaper {
    @JvmStatic fun escapeBytes(input: ByteArrayString): String = TextFormat.escapeBytes(input.string)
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
