// Stand-ins for Gson's enum and default-style date adapters, which Gson keeps internal: each hands on
// to the served adapter that Gson's own factory makes, so the first-commit factories can return them.
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.util.Date

/**
 * Throws when the factory returns null, as ENUM_FACTORY does for a non-enum class.
 */
@Suppress("UNCHECKED_CAST")
private fun served(factory: com.google.gson.TypeAdapterFactory, type: Class<*>) =
    factory.create(null, com.google.gson.reflect.TypeToken.get(type) as com.google.gson.reflect.TypeToken<Any?>)!!

/** Hands reads and writes on to the adapter that Gson's own factory made. */
open class ServedTypeAdapter(private val served: TypeAdapter<Any?>) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader) = served.read(reader)
    override fun write(writer: JsonWriter, value: Any?) = served.write(writer, value)
}

/** Gson's EnumTypeAdapter for this enum class, as its ENUM_FACTORY makes it. */
class EnumTypeAdapter(type: Class<*>) : ServedTypeAdapter(served(TypeAdapters.ENUM_FACTORY, type))

/** Gson's DefaultDateTypeAdapter for Date in the default date and time style. */
class DateAdapter : ServedTypeAdapter(
    served(DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(DateFormat.DEFAULT, DateFormat.DEFAULT), Date::class.java))
