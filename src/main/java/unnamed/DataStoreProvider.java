/*
 * Supplies a data store's file resources by kind. Kind 0 returns the file of the store's current
 * connection. Any other kind opens a new connection after recording its canonical path in a static
 * set. The record is made under a shared lock, so two stores cannot claim the same path at the
 * same moment.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider extends LambdaBase implements ValueSupplier {
    public final int kind;
    public final DataStoreImpl store;

    public DataStoreProvider(DataStoreImpl store, int i) {
        super(0);
        this.kind = i;
        this.store = store;
    }

    @Override
    public final Object create() {
        try {
            switch (this.kind) {
                case 0:
                    return ((FileConnection) this.store.connection.getValue()).file;
                default:
                    FileStorage storage = this.store.storage;
                    // Canonicalizing first makes different spellings of one path, such as those
                    // with ".." segments, map to the same key in the set.
                    File canonicalFile = ((File) storage.fileProducer.create()).getCanonicalFile();
                    synchronized (FileStorage.LOCK) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set activeFiles = FileStorage.ACTIVE_FILES;
                        // Registering a path that is already present throws IllegalStateException
                        // and leaves the set unchanged.
                        if (activeFiles.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        absolutePath.getClass();
                        activeFiles.add(absolutePath);
                    }
                    // The coordinator comes from the storage's producer for this file, and the
                    // close callback receives the same canonical file.
                    return new FileConnection(canonicalFile, (ProcessCoordinator) storage.coordinatorProducer.apply(canonicalFile), new CloseCallback(7, canonicalFile));
            }
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from getCanonicalFile, propagates unchanged
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
