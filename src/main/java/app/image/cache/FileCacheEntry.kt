/*
 * Cache entry that starts with an already open source and opens the sink path only when no source
 * is held. close marks the entry closed, quietly closes the source and deletes the sink file if
 * one is set. The getter and close synchronize on the same monitor, so they do not interleave.
 */
package app.image.cache

import app.image2.ImageFiles
import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

class FileCacheEntry(
    source: BufferedSource,
    private val fileProvider: () -> File,
    override val metadata: Metadata?
) : CacheEntry() {
    private var closed = false
    private var cachedSource: BufferedSource? = source
    private var sink: Path? = null
    val fileSystem: FileSystem get() = FileSystem.SYSTEM

    private fun checkNotClosed() = check(!closed) { "closed" }

    override val source: BufferedSource
        @Synchronized get() {
            checkNotClosed()
            // The held source wins whenever it is non-null; sink!! is reached only without one.
            return cachedSource ?: fileSystem.source(sink!!).buffer().also { cachedSource = it }
        }

    @Synchronized
    override fun close() {
        closed = true
        cachedSource?.let { ImageFiles.closeQuietly(it) }
        sink?.also { fileSystem.delete(it) }
    }
}
