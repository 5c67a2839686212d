/*
 * Loads EmojiSupport inside a named platform trace section, but only when
 * EmojiSupport.isConfigured() reports true; the finally block always ends the section, even if
 * loading throws.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        try {
            int level = TraceHelper.level;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiSupport.isConfigured()) {
                EmojiSupport.get().load();
            }
        } finally {
            int level = TraceHelper.level;
            Trace.endSection();
        }
    }
}
