// Stand-ins for androidx pieces as R8 renamed them: emoji2's initializer (not served, so plain), the
// WindowInsetsCompat builder (its classes are private to androidx.core, so these wrap the served
// WindowInsetsCompat and Insets and the platform builder), exifinterface's ordered stream (not served)
// and lifecycle's ViewModelStore (extends the served one).
package unnamed

import android.view.WindowInsets
import android.view.WindowInsets.Type
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelStore
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor

/** androidx.core's TraceCompat, which R8 reads for its class initialisation. */
object TraceHelper {
    @JvmField val level = 0
}

/** emoji2's EmojiCompat: nothing here configures it, so it is never loaded. */
class EmojiSupport private constructor() {
    fun load() {}

    companion object {
        private var instance: EmojiSupport? = null
        @JvmStatic fun isConfigured() = instance != null
        @JvmStatic fun get(): EmojiSupport = checkNotNull(instance) { "EmojiCompat is not initialized." }
    }
}

/** emoji2's metadata loader, its callback, its background task and the executor's thread factory. */
interface MetadataLoader {
    fun initialize(callback: LoadCallback)
}

class LoadCallback

/** No emoji font provider is here, so the task only ends its executor. */
class LoadTask(owner: EmojiInitializerTask, callback: LoadCallback, private val executor: ThreadPoolExecutor, kind: Int) : Runnable {
    override fun run() = executor.shutdown()
}

class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(task: Runnable) = Thread(task, name)
}

/** WindowInsetsCompat, its Insets, and the builder base that holds the platform builder. */
class WindowInsetsData(@JvmField val insets: WindowInsetsCompat)

class InsetValues(@JvmField val insets: Insets) {
    fun toPlatform(): android.graphics.Insets = insets.toPlatformInsets()
}

abstract class InsetsBuilderBase {
    @JvmField val platformBuilder: WindowInsets.Builder

    constructor() {
        platformBuilder = WindowInsets.Builder()
    }

    constructor(data: WindowInsetsData) {
        platformBuilder = data.insets.toWindowInsets()?.let { WindowInsets.Builder(it) } ?: WindowInsets.Builder()
    }

    abstract fun setValue(index: Int, value: InsetValues)
}

/** WindowInsetsCompat's type bits (status bars 1 ... display cutout 128) as platform types. */
object InsetTypes {
    @JvmStatic fun toPlatformType(mask: Int): Int = intArrayOf(Type.statusBars(), Type.navigationBars(), Type.captionBar(), Type.ime(),
        Type.systemGestures(), Type.mandatorySystemGestures(), Type.tappableElement(), Type.displayCutout())
        .withIndex().filter { mask and (1 shl it.index) != 0 }.fold(0) { types, type -> types or type.value }
}

object InsetsBuilders {
    @JvmStatic fun setInsets(builder: WindowInsets.Builder, type: Int, insets: android.graphics.Insets) {
        builder.setInsets(type, insets)
    }
}

/** exifinterface's ByteOrderedDataInputStream: the stream and how far it has been read. */
open class OrderedDataInputStream(input: InputStream) {
    @JvmField val stream = DataInputStream(input)
    @JvmField var position = 0

    constructor(bytes: ByteArray) : this(ByteArrayInputStream(bytes))

    fun skipFully(count: Int) {
        var left = count
        while (left > 0) {
            left -= stream.skipBytes(left).takeIf { it > 0 } ?: if (stream.read() < 0) throw EOFException("Reached EOF while skipping $count bytes.") else 1
        }
        position += count
    }
}

/** A throw of IllegalArgumentException as R8 outlined it. */
object ErrorUtils {
    @JvmStatic fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}

/** lifecycle's ViewModelStore, and what a context-bound factory provides. */
class ModelStore : ViewModelStore()
interface ContextProvider
