/*
 * Base for a cached item that exposes its bytes as a BufferedSource with optional metadata, and
 * must be closed after use.
 */
package app.image.cache

import java.io.Closeable
import okio.BufferedSource

/**
 * キャッシュされたコンテンツに対するエントリ.
 */
sealed class CacheEntry : Closeable {
    /**
     * Null when the entry was built without metadata.
     */
    abstract val metadata: Metadata?

    /** 取得したコンテンツのソース */
    abstract val source: BufferedSource

    /**
     * 各エントリにアタッチされるメタデータ。
     *
     * @see CacheEntry
     */
    abstract class Metadata
}
