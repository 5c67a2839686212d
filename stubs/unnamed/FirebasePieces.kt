// Stand-ins for Firebase and Play services pieces as R8 renamed them, with only what the first-commit
// files call. play-services-basement is served and on the classpath: the parcel pieces and the
// to-string helper hand on to it. Firebase messaging is not served; firebase-installations,
// firebase-common, firebase-encoders-proto and transport-backend-cct are served but not on this
// build's classpath. The records here only compare and print their token, client info and client
// type, and an annotation's enum can't hand on to another enum, so those pieces are plain.
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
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
abstract class ParcelableBase : AbstractSafeParcelable()

/** Play services' SafeParcelWriter; its field header writer is private, so writeHeader writes the short header (size << 16 | id). */
object ParcelWriter {
    /** The served writer always uses the object header id, 20293, which is what the callers pass. */
    @JvmStatic fun beginObject(parcel: Parcel, id: Int) = SafeParcelWriter.beginObjectHeader(parcel)
    @JvmStatic fun finishObject(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)
    /**
     * This always writes the short header. The served writer switches to the long form, a 0xFFFF
     * marker and then the size, once size reaches 65535.
     */
    @JvmStatic fun writeHeader(parcel: Parcel, id: Int, size: Int) = parcel.writeInt(size shl 16 or id)
    @JvmStatic fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, false)
    }
}

/** Play services' merged SafeParcelable creator; kind 22 reads a VersionInfo with the served SafeParcelReader. */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        check(kind == 22) { "No parcelable of kind $kind" }
        var name: String? = null
        var code = 0
        var version = 0L
        var rolledOut = false
        val end = SafeParcelReader.validateObjectHeader(parcel)
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> name = SafeParcelReader.createString(parcel, header)
                2 -> code = SafeParcelReader.readInt(parcel, header)
                3 -> version = SafeParcelReader.readLong(parcel, header)
                4 -> rolledOut = SafeParcelReader.readBoolean(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        return VersionInfo(name, code, version, rolledOut) as T
    }

    override fun newArray(size: Int) = arrayOfNulls<VersionInfo>(size) as Array<T?>
}

/** Play services' Objects.ToStringHelper: Name{field=value, ...}. */
class FieldStringBuilder(owner: Any) {
    private val helper = Objects.toStringHelper(owner)

    fun add(value: Any?, field: String) = apply { helper.add(field, value) }

    override fun toString() = helper.toString()
}
