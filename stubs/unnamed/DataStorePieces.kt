// Stands in for DataStore's file storage as R8 renamed it (DataStoreImpl, FileStorage, its connection,
// the inter-process coordinator and the close callback). DataStore is served (datastore-core-jvm), but
// its FileStorage keeps the active-file set internal and DataStoreProvider is that claiming logic
// itself, so these stay plain: they carry what DataStoreProvider reads, and closing a connection
// releases its file.
package unnamed

import java.io.File

/** DataStoreImpl: its storage, and the connection that is opened on first use. */
class DataStoreImpl(@JvmField val storage: FileStorage) {
    @JvmField val connection: Lazy<Any?> = lazy { DataStoreProvider(this, 1).create() }
}

/** FileStorage: makes the file and its coordinator; the files of active stores are kept under one lock. */
class FileStorage(@JvmField val fileProducer: ValueSupplier, @JvmField val coordinatorProducer: UnaryFunction) {
    companion object {
        @JvmField val LOCK = Any()
        @JvmField val ACTIVE_FILES: MutableSet<String> = LinkedHashSet()
    }
}

class ProcessCoordinator

/** A merged lambda; kind 7, the only one made here, releases the file's canonical path. */
class CloseCallback(@JvmField val kind: Int, @JvmField val file: File) : ValueSupplier {
    /**
     * The kind is never checked, so every instance releases its file.
     */
    override fun create(): Any? {
        synchronized(FileStorage.LOCK) { FileStorage.ACTIVE_FILES.remove(file.absolutePath) }
        return kotlin.Unit
    }
}

class FileConnection(@JvmField val file: File, @JvmField val coordinator: ProcessCoordinator, @JvmField val onClose: CloseCallback) {
    fun close() { onClose.create() }
}
