/*
 * Keeps one process-wide image cache, built on first request in an "image_cache" folder under the
 * app cache directory.
 */
package app.image2

import android.content.Context
import app.cache.Cache

object ImageCacheHolder {
    private var cache: Cache? = null

    /**
     * Synchronized so concurrent first calls build only one cache; later calls return it whatever
     * context is passed.
     */
    @Synchronized
    fun getCache(context: Context): Cache {
        val result = cache
            ?: createCache(
                context
            )
        cache = result
        return result
    }

    private fun createCache(context: Context): Cache {
        val cacheDirPath = AppDirs.cacheDir(
            context
        ).resolve("image_cache")
        return Cache.Builder().directory(cacheDirPath).build()
    }
}
