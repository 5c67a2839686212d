// Stand-ins for Firebase and Play services pieces as R8 renamed them. Neither is served, so these
// are plain, with only what the first-commit files call.
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.Executor

/** Firebase's ClientInfo base, its Android client info and its client type. */
abstract class ClientBase
class AndroidClientInfo
enum class ClientType { ANDROID_FIREBASE }

/** Firebase installations' auth token. */
class InstallationToken

/** R8's helpers for an unboxed enum, held as its ordinal plus one (0 is null). */
object EnumValues {
    @JvmStatic fun equal(a: Int, b: Int) = a == b
    @JvmStatic fun ordinal(value: Int) = value - 1
}

/** Firebase components: the component base, a looked-up service, the session and its holder's interface. */
abstract class BaseComponent
class ServiceEntry
class Session
interface SessionAware

/** Firebase's event bus: its subscriber and publisher sides, the event, its handler and the direct executor. */
interface EventSubscriber
interface EventPublisher
class CollectionEvent
interface CollectionEventHandler
object SameThreadExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** Firebase encoders' protobuf integer encoding. */
enum class IntEncoding { DEFAULT }

/** Play services' Task, as a continuation receives it. */
class CallResult

/** Play services' AbstractSafeParcelable. */
abstract class ParcelableBase : Parcelable {
    override fun describeContents() = 0
}

/** Play services' SafeParcelWriter: each field is an int header (size << 16 | id, or 0xFFFF____ and a size int). */
object ParcelWriter {
    @JvmStatic fun beginObject(parcel: Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun finishObject(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        if (size < 0xFFFF) {
            parcel.writeInt(size shl 16 or id)
        } else {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        }
    }

    @JvmStatic fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value == null) return
        val start = beginObject(parcel, id)
        parcel.writeString(value)
        finishObject(parcel, start)
    }
}

/** Play services' merged SafeParcelable creator; kind 22 reads a VersionInfo as ParcelWriter wrote it. */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        check(kind == 22) { "No parcelable of kind $kind" }
        var name: String? = null
        var code = 0
        var version = 0L
        var rolledOut = false
        val end = readHeader(parcel).let { (_, size) -> parcel.dataPosition() + size }
        while (parcel.dataPosition() < end) {
            val (id, size) = readHeader(parcel)
            val start = parcel.dataPosition()
            when (id) {
                1 -> name = parcel.readString()
                2 -> code = parcel.readInt()
                3 -> version = parcel.readLong()
                4 -> rolledOut = parcel.readInt() != 0
            }
            parcel.setDataPosition(start + size)
        }
        return VersionInfo(name, code, version, rolledOut) as T
    }

    override fun newArray(size: Int) = arrayOfNulls<VersionInfo>(size) as Array<T?>

    private fun readHeader(parcel: Parcel): Pair<Int, Int> {
        val header = parcel.readInt()
        return (header and 0xFFFF) to if (header ushr 16 == 0xFFFF) parcel.readInt() else header ushr 16
    }
}

/** Play services' Objects.ToStringHelper: Name{field=value, ...}. */
class FieldStringBuilder(owner: Any) {
    private val name = owner.javaClass.simpleName
    private val fields = ArrayList<String>()

    fun add(value: Any?, field: String) = apply { fields.add("$field=$value") }

    override fun toString() = fields.joinToString(", ", "$name{", "}")
}
