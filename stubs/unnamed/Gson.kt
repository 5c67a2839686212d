// Stand-ins for Gson's pieces as R8 renamed them: Gson, TypeToken, TypeAdapter, TypeAdapterFactory,
// JsonReader, JsonWriter, JsonSyntaxException, and the enum and default-style date adapters. Each
// wraps or extends the served Gson class, so the app's Gson instance drives the first-commit adapters.
package unnamed

import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import java.text.DateFormat
import java.util.Date

class Gson(@JvmField val gson: com.google.gson.Gson)

class TypeToken(token: com.google.gson.reflect.TypeToken<*>) {
    @JvmField val rawType: Class<*> = token.rawType
}

/** Gson's reader. G() is peek as R8's 1-based token number (9 is NULL), C() nextNull, E() nextString, q(true) the previous path. */
class JsonReader(@JvmField val reader: com.google.gson.stream.JsonReader) {
    fun G(): Int = reader.peek().ordinal + 1
    fun C() = reader.nextNull()
    fun E(): String = reader.nextString()
    fun q(previous: Boolean): String = if (previous) reader.previousPath else reader.path
}

/** Gson's writer; A is value(String), which writes null for null. */
class JsonWriter(@JvmField val writer: com.google.gson.stream.JsonWriter) {
    fun A(value: String?) {
        writer.value(value)
    }
}

class JsonParseException(message: String) : com.google.gson.JsonParseException(message)

/** Gson's TypeAdapter: Gson's reader and writer reach the renamed read and write. */
abstract class TypeAdapter : com.google.gson.TypeAdapter<Any?>() {
    abstract fun read(reader: JsonReader): Any?
    abstract fun write(writer: JsonWriter, value: Any?)
    override fun read(reader: com.google.gson.stream.JsonReader): Any? = read(JsonReader(reader))
    override fun write(writer: com.google.gson.stream.JsonWriter, value: Any?) = write(JsonWriter(writer), value)
}

/** Gson's TypeAdapterFactory: Gson's create reaches the renamed one. */
interface TypeAdapterFactory : com.google.gson.TypeAdapterFactory {
    fun create(gson: Gson, type: TypeToken): TypeAdapter?

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: com.google.gson.Gson, type: com.google.gson.reflect.TypeToken<T>): com.google.gson.TypeAdapter<T>? =
        create(Gson(gson), TypeToken(type)) as com.google.gson.TypeAdapter<T>?
}

@Suppress("UNCHECKED_CAST")
private fun served(factory: com.google.gson.TypeAdapterFactory, type: Class<*>) =
    factory.create(null, com.google.gson.reflect.TypeToken.get(type) as com.google.gson.reflect.TypeToken<Any?>)!!

/** Gson's EnumTypeAdapter for this enum class, as its ENUM_FACTORY makes it. */
class EnumTypeAdapter(type: Class<*>) : TypeAdapter() {
    private val served = served(TypeAdapters.ENUM_FACTORY, type)
    override fun read(reader: JsonReader) = served.read(reader.reader)
    override fun write(writer: JsonWriter, value: Any?) = served.write(writer.writer, value)
}

/** Gson's DefaultDateTypeAdapter for Date in the default date and time style. */
class DateAdapter : TypeAdapter() {
    private val served = served(DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(DateFormat.DEFAULT, DateFormat.DEFAULT), Date::class.java)
    override fun read(reader: JsonReader) = served.read(reader.reader)
    override fun write(writer: JsonWriter, value: Any?) = served.write(writer.writer, value)
}
