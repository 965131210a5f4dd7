/*
 * Reads the EXIF orientation of an encoded image and redraws a decoded bitmap so that it appears
 * upright. readOrientation uses the mode and MIME type to decide whether to parse EXIF at all. Its
 * Orientation result goes to applyOrientation, which builds one matrix and draws the source into a
 * new bitmap.
 */
package app.image.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import app.image2.BitmapConfigs
import okio.BufferedSource

/**
 * 画像ファイルからOrientation情報を取得し、Orientation情報に応じて回転/フリップ処理を行う
 */
internal object BitmapRotator {
    /**
     * Shared by every applyOrientation call and never changed, so every redraw is filtered and
     * anti-aliased.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Orientation情報をソースから読み込みます。
     */
    fun readOrientation(
        @MimeType mimeType: String?,
        source: BufferedSource,
        mode: OrientationMode
    ): Orientation {
        // When the mode does not ask for EXIF, the source is not read at all.
        return if (mode.shouldRespect(mimeType)) {
            readExif(source)
        } else {
            Orientation.DEFAULT
        }
    }

    fun applyOrientation(bitmap: Bitmap, orientation: Orientation): Bitmap {
        val isFlipped = orientation.isFlipped
        // Input that needs no change is returned as is and is not recycled; every other case
        // returns a new bitmap.
        if (!isFlipped && !orientation.isOriented()) {
            return bitmap // No any transformations needed.
        }
        val matrix = Matrix()
        val px = bitmap.width / 2f
        val py = bitmap.height / 2f

        // flip, then rotate.
        if (isFlipped) {
            // Mirrors horizontally around the centre. Because this post is appended before the
            // rotation, the flip is applied to the pixels first.
            matrix.postScale(-1f, 1f, px, py)
        }
        if (orientation.isOriented()) {
            matrix.postRotate(orientation.degrees.toFloat(), px, py)
        }

        // Translate to 0/0 if the bitmap's left/top is not at the origin.
        val boundRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // A 400x300 bitmap rotated 90 degrees around (200,150) maps to left 50, top -50, so the
        // translate below shifts by (-50, 50) and the image fills a 300x400 result.
        matrix.mapRect(boundRect)
        val left = boundRect.left
        val top = boundRect.top
        if (left != 0f || top != 0f) {
            matrix.postTranslate(-left, -top)
        }

        // Swap width and height if needed.
        val result = if (orientation.swapsDimensions()) {
            Bitmap.createBitmap(bitmap.height, bitmap.width, BitmapConfigs.configOf(bitmap))
        } else {
            Bitmap.createBitmap(bitmap.width, bitmap.height, BitmapConfigs.configOf(bitmap))
        }
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap, matrix, paint)
        // The source is recycled here, so callers must not touch it after this returns.
        bitmap.recycle()
        return result
    }


    /**
     * ExifからOrientation情報を読み込みます。
     */
    private fun readExif(bufferedSource: BufferedSource): Orientation {
        // peek reads ahead without consuming the source, so the bytes stay available for decoding
        // after the EXIF scan.
        val inputStream = PeekInputStream(bufferedSource.peek().inputStream())
        val exifOrientation = ExifInterface(inputStream)
        return Orientation(exifOrientation.isFlipped, exifOrientation.rotationDegrees)
    }
}
