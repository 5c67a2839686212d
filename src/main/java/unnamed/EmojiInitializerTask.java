/*
 * Starts emoji metadata loading on a background thread: initialize builds a one-thread executor
 * and passes it, together with this loader and the callback, to a LoadTask that runs there.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializerTask implements MetadataLoader {
    public final Context appContext;

    public EmojiInitializerTask(Context context) {
        // Stores the application context from the given context rather than the context itself.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void initialize(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With no core threads, at most one thread, a 15-second keep-alive and core timeout
        // allowed, the worker thread exits once idle and queued tasks run one at a time.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new LoadTask(this, callback, threadPoolExecutor, 4));
    }

    public EmojiInitializerTask(Context context, boolean direct) {
        // Stores the given context unchanged; the boolean only selects this constructor.
        this.appContext = context;
    }
}
