package unnamed

/**
 * Runs body with block as receiver while holding a lock, and records a per-call token as the
 * owner.
 */
class ScopedLockRunner(
    private val lockProvider: ih1,
    private val lockOwnerRef: oh1,
    private val body: suspend t40.() -> Any?,
    private val block: t40
) {

    suspend fun invoke(scope: b10): Any? {
        val coroutineName = scope.g().n(us0.y) as h11

        val token = lh1(lockProvider, coroutineName)
        // The token is registered before waiting for the lock.
        lockOwnerRef.a(token)
        val owner = lockOwnerRef
        val mutex = owner.b

        mutex.d()
        try {
            try {
                return block.body()
            } finally {
                // Clear the current owner unless another one has already replaced this token
                while (true) {
                    val currentRef = owner.a
                    if (currentRef.compareAndSet(token, null) || currentRef.get() != token) break
                }
            }
        } finally {
            // Runs after owner cleanup, so the lock is released even if body throws.
            mutex.f(null)
        }
    }
}
