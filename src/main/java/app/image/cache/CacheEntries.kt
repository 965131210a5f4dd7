/*
 * Factory functions that build CacheEntry instances. The first two wrap an already open source in
 * a FileCacheEntry and differ in whether metadata is supplied; their directory providers both
 * resolve to ImageFiles.cacheDir. fromSink instead reads a file path through a SourceCacheEntry.
 */
package app.image.cache

import android.content.Context
import app.image2.ImageFiles
import java.io.Closeable
import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path

private fun cacheDirectory(context: Context): File {
    return ImageFiles.cacheDir(context)
}

private fun tempDirectory(context: Context): File {
    return ImageFiles.cacheDir(context)
}

/**
 * [source]から内容を読み込む[CacheEntry]を作成します。
 */
fun forSourecInCache(source: BufferedSource, context: Context): CacheEntry {
    // The entry carries no metadata.
    return FileCacheEntry(source, { cacheDirectory(context) }, null)
}

/**
 * [source]から内容を読み込み、[metadata]を提供する[CacheEntry]を作成します。
 */
fun forSourceInCacheWithMetadata(
    source: BufferedSource,
    context: Context,
    metadata: CacheEntry.Metadata
): CacheEntry {
    return FileCacheEntry(source, { tempDirectory(context) }, metadata)
}

/**
 * 与えられたファイルベースの [sink]から[CacheEntry]を作成します。
 */
internal fun fromSink(
    sink: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    key: String? = null,
    resource: Closeable? = null
): CacheEntry {
    // Metadata is always null here; the optional resource is closed together with the entry.
    return SourceCacheEntry(sink, fileSystem, key, resource, null)
}
