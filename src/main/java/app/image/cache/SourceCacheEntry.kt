/*
 * Cache entry whose source is opened from a file path on the first read and reused afterwards.
 * close quietly closes that source and the extra resource but, unlike FileCacheEntry, leaves the
 * file in place.
 */
package app.image.cache

import app.image2.ImageFiles
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * [FileSystem]上のファイル（[sink]）から内容を読み込むエントリ
 */
internal class SourceCacheEntry(
    private val sink: Path,
    val fileSystem: FileSystem,
    val key: String?,
    private val resource: Closeable?,
    override val metadata: Metadata?
) : CacheEntry() {
    private var closed = false
    private var cachedSource: BufferedSource? = null

    private fun checkNotClosed() = check(!closed) { "closed" }

    override val source: BufferedSource
        @Synchronized get() {
            // After close, reading the source throws IllegalStateException.
            checkNotClosed()
            // Returns early with the same source, so repeated reads share one buffer and position.
            cachedSource?.let { return it }
            return fileSystem.source(sink).buffer().also { cachedSource = it }
        }

    @Synchronized
    override fun close() {
        closed = true
        cachedSource?.let { ImageFiles.closeQuietly(it) }
        resource?.let { ImageFiles.closeQuietly(it) }
    }
}
