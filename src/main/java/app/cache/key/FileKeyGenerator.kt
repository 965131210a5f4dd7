/*
 * Builds cache keys from a file's path, optionally adding its modification time so that edits
 * change the key.
 */
package app.cache.key

import java.io.File
import request.KeyContext

class FileKeyGenerator(private val useLastModified: Boolean) : KeyGenerator<File> {

    override fun generateKey(item: File, context: KeyContext): String =
        if (useLastModified) {
            "${item.path}:${item.lastModified()}"
        } else {
            item.path
        }
}
