/*
 * A Glide bitmap transformation that stretches the bitmap to exactly the requested width and
 * height, ignoring aspect ratio. The cache key, equality and hash all come from the class name, so
 * all instances count as one transformation for caching.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ScaleBitmapTransform : BitmapTransformation() {

    companion object {
        private val ID = ScaleBitmapTransform::class.java.simpleName
        private val idBytes = ID.toByteArray(Charsets.UTF_8)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // When the size already matches, the input is returned as it is and no new bitmap is
        // allocated.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
    }

    override fun equals(other: Any?): Boolean {
        return other is ScaleBitmapTransform
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }
}
