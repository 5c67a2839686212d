// Stand-ins for androidx pieces as R8 renamed them: emoji2's initializer (hands on to the served
// EmojiCompat), the WindowInsetsCompat builder (its classes are private to androidx.core, so these
// wrap the served WindowInsetsCompat and Insets and the platform builder), exifinterface's ordered
// stream (served, but a private class inside ExifInterface, so plain) and lifecycle's ViewModelStore
// (extends the served one).
package unnamed

import android.view.WindowInsets
import android.view.WindowInsets.Type
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ViewModelStore
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor

/** androidx.core's TraceCompat, which R8 reads for its class initialisation. */
object TraceHelper {
    @JvmField val level = 0
}

/** emoji2's EmojiCompat (its constructor is private, so this hands on to its statics). */
object EmojiSupport {
    @JvmStatic fun isConfigured() = EmojiCompat.isConfigured()
    @JvmStatic fun get(): EmojiCompat = EmojiCompat.get()
}

/** emoji2's MetadataRepoLoader, its callback, its background task and the executor's thread factory. */
interface MetadataLoader : EmojiCompat.MetadataRepoLoader {
    fun initialize(callback: LoadCallback)

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) = initialize(LoadCallback(callback))
}

/** Passes the outcome on to the loader's callback, then shuts down the loading executor if one is given. */
class LoadCallback @JvmOverloads constructor(private val target: EmojiCompat.MetadataRepoLoaderCallback, private val executor: ExecutorService? = null) :
    EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(repo: MetadataRepo) = try { target.onLoaded(repo) } finally { executor?.shutdown() }
    override fun onFailed(error: Throwable?) = try { target.onFailed(error) } finally { executor?.shutdown() }
}

/** EmojiCompatInitializer's BackgroundDefaultLoader.doLoad: the default (font provider) config's loader loads on this executor. */
class LoadTask(private val owner: EmojiInitializerTask, callback: LoadCallback, private val executor: ThreadPoolExecutor, kind: Int) : Runnable {
    private val callback = LoadCallback(callback, executor)

    override fun run() = try {
        val config = DefaultEmojiCompatConfig.create(owner.appContext) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
        config.setLoadingExecutor(executor)
        // Config.getMetadataRepoLoader is protected.
        val loader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader").apply { isAccessible = true }.invoke(config)
        (loader as EmojiCompat.MetadataRepoLoader).load(callback)
    } catch (t: Throwable) {
        callback.onFailed(t)
    }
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
open class OrderedDataInputStream(input: InputStream) : InputStream() {
    @JvmField val stream = DataInputStream(input)
    @JvmField var position = 0

    constructor(bytes: ByteArray) : this(ByteArrayInputStream(bytes))

    override fun read(): Int {
        position++
        return stream.read()
    }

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
