/*
 * Adapts a DiskLruCache to the Cache interface, storing each entry as two values: metadata at
 * index 0 and data at index 1. get and edit pass the caller's key through hashKey and wrap the
 * result. A snapshot can open an editor, and committing an editor yields a snapshot, so callers
 * switch between read and write views only through these wrappers.
 */
package app.cache

import coroutines2.f0_2
import xp.h_2
import xp.k_2
import xp.r0_2

/**
 * @see [DiskLruCache]
 */
class DiskCache(
    val maxSize: Long,
    val directory: r0_2,
    override val fileSystem: k_2,
    dispatcher: f0_2
) : Cache {

    /**
     * valueCount comes from ENTRY_COUNT, so both METADATA_INDEX and DATA_INDEX stay in range.
     * appVersion is fixed at 1.
     */
    private val cache = DiskLruCache(
        appVersion = 1,
        directory = directory,
        coroutineContext = dispatcher,
        fileSystem = fileSystem,
        maxSize = maxSize,
        valueCount = ENTRY_COUNT
    )

    /**
     * get and edit both route keys through here, so the same string reaches the same entry on
     * every call.
     */
    private fun hashKey(key: String) = h_2.e.c(key).C().n()

    override fun get(key: String): app.cache.Cache.CacheSnapshot? {
        // A missing entry yields null, not an empty snapshot.
        val snapshot = cache.get(hashKey(key)) ?: return null
        return DiskCacheSnapshot(snapshot)
    }

    override fun edit(key: String): app.cache.Cache.CacheEditor? {
        val editor = cache.edit(hashKey(key)) ?: return null
        return DiskCacheEditor(editor)
    }

    private class DiskCacheSnapshot(
        private val snapshot: DiskLruCache.DiskLruCacheSnapshot
    ) : Cache.CacheSnapshot {
        /**
         * Each read calls getSource again instead of caching the source.
         */
        override val metadata: r0_2 get() = snapshot.getSource(METADATA_INDEX)
        override val data: r0_2 get() = snapshot.getSource(DATA_INDEX)
        override fun edit(): Cache.CacheEditor? = snapshot.edit()?.let(::DiskCacheEditor)
        override fun close() = snapshot.close()
    }

    private class DiskCacheEditor(
        private val editor: DiskLruCache.DiskLruCacheEditor
    ) : Cache.CacheEditor {
        override val metadata: r0_2 get() = editor.newSource(METADATA_INDEX)
        override val data: r0_2 get() = editor.newSource(DATA_INDEX)
        /**
         * A null from commitAndGet passes through as null.
         */
        override fun commit(): Cache.CacheSnapshot? = editor.commitAndGet()?.let(::DiskCacheSnapshot)
        override fun abort() = editor.abort()
    }

    companion object {
        private const val ENTRY_COUNT = 2
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }
}
