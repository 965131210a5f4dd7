/*
 * Wraps a possibly null Glide RequestOptions with a bitmap transformation; the rounded-corner
 * helper converts its dp radius to pixels and then delegates to the general helper.
 */
package app.image

import android.graphics.Bitmap
import androidx.annotation.Dimension
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import app.ui.ScreenMetrics
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun RequestOptions?.applyRadiusTransform(@Dimension(unit = Dimension.DP) radiusDp: Int): RequestOptions {
    return applyTransform(
        RoundedCorners(ScreenMetrics.dpToPxInt(radiusDp))
    )
}

fun RequestOptions?.applyTransform(transformation: Transformation<Bitmap>): RequestOptions {
    // With a null receiver this returns new options that hold only this transformation; otherwise
    // the transformation is added to the given options.
    return this?.transform(transformation) ?: RequestOptions.bitmapTransform(transformation)
}
