/*
 * Helpers that interpret an Orientation and decide, from the mode and MIME type, whether EXIF
 * orientation is read.
 */
package app.image.cache

/**
 * Exifの対応しているImageのMime-Type
 */
private val supportedMimeTypes =
    setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

/**
 * このOrientationに回転が必要かどうかを判定します。
 */
internal fun Orientation.isOriented() = degrees > 0

/**
 * このOrientationによって Bitmap の width/height が変わるかどうかを判定します。
 *
 * 90/270度回転の場合にはBitmapの width/height が入れ替わります。
 */
fun Orientation.swapsDimensions() = degrees == 90 || degrees == 270

fun OrientationMode.shouldRespect(@MimeType mimeType: String?): Boolean {
    return when (this) {
        // A null MIME type, or one not in the set, gives false in this mode.
        OrientationMode.RESPECT_PERFORMANCE -> mimeType in supportedMimeTypes
        OrientationMode.IGNORE -> false
        // EXIF is read for every type, null included.
        OrientationMode.RESPECT_ALL -> true
    }
}
