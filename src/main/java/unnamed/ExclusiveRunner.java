/*
 * Holds an atomic pending slot and a mutex; runExclusive wraps the runner and block in a
 * ScopedTask and passes it to CoroutineRunner.run with the caller's continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveRunner {
    public final AtomicReference pending = new AtomicReference<>(null);
    public final MutexLock mutex = new MutexLock();

    public static Object runExclusive(
            ExclusiveRunner exclusiveRunner, TwoArgFunction block, ContinuationHandle context) {
        exclusiveRunner.getClass();
        return CoroutineRunner.run(new ScopedTask(exclusiveRunner, block, null, 2), context);
    }
}
