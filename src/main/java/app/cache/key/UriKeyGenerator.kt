/*
 * Builds cache keys from URIs. android.resource URIs also carry the current configuration key, so
 * each configuration caches its own copy.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.image2.configurationKey
import request.KeyContext

class UriKeyGenerator : KeyGenerator<Uri> {
    override fun generateKey(item: Uri, context: KeyContext): String =
        if (item.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$item-${context.appContext().resources.configuration.configurationKey()}"
        } else {
            item.toString()
        }
}
