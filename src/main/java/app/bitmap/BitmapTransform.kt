/*
 * Contract for suspending bitmap transformations toward a target size, each with a cache key.
 */
package app.bitmap

import android.graphics.Bitmap
import sizing.TargetSize

interface BitmapTransform {
	suspend fun transform(bitmap: Bitmap, size: TargetSize): Bitmap
	fun cacheKey(): String
}
