package app.scope

/**
 * A thread-safe registry for [AutoCloseable] resources with string-based keys.
 *
 * **Key Features:**
 * - Keyed storage for retrieval by name
 * - Thread-safe operations using synchronization
 * - Automatic cleanup when registry is closed
 * - Closeables added after closeAll() are closed immediately
 */
internal class CloseableRegistry {
    private val lock = LockObject()
    private val keyToCloseable = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    private var isClosed = false

    fun addCloseable(
        key: String,
        closeable: AutoCloseable
    ) {
        // After closeAll, the closeable is closed immediately and never stored.
        if (isClosed) {
            closeWithRuntimeException(closeable)
            return
        }
        // A closeable replaced under the same key is closed
        val previous =
            synchronized(this.lock) {
                this.keyToCloseable.put(key, closeable)
            }
        // Closed outside the lock; previous is null for a new key, which does nothing.
        closeWithRuntimeException(previous)
    }

    fun closeAll() {
        if (isClosed) return

        isClosed = true
        synchronized(lock) {
            keyToCloseable.values.forEach {
                closeWithRuntimeException(it)
            }
            closeables.forEach {
                closeWithRuntimeException(it)
            }
            closeables.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        synchronized(lock) {
            // Unchecked cast: a wrong T fails where the caller uses the result, not here.
            return keyToCloseable[key] as T?
        }
    }

    private fun closeWithRuntimeException(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (error: Exception) {
                // Checked exceptions are wrapped too; in closeAll the first failure skips the
                // closeables after it.
                throw RuntimeException(error)
            }
        }
    }
}
