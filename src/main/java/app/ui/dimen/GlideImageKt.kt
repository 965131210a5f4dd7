/*
 * Builds Glide requests for an ImageView from a drawable resource id, a bitmap or a URL. The
 * blocking variant turns a URL into a Bitmap through BitmapConverter and falls back to a
 * placeholder.
 */
package app.ui.dimen

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.loadResource(@DrawableRes resId: Int): RequestBuilder<Drawable> =
    Glide.with(context).load(resId)

@Suppress("NOTHING_TO_INLINE")
inline fun ImageView.loadBitmap(bitmap: Bitmap): RequestBuilder<Drawable> =
    Glide.with(context).load(bitmap)

fun ImageView.loadUrl(url: String): RequestBuilder<Drawable> {
    return Glide.with(context).load(url)
}

@WorkerThread
fun ImageView.loadBitmapSync(url: String, placeholder: Drawable?): Bitmap? = try {
    // submit().get() blocks until the load finishes, which is why this must run off the main
    // thread. Any exception, including a failed load, yields the placeholder's bitmap, or null
    // when there is no placeholder.
    val drawable = loadUrl(url).submit().get()
    BitmapConverter.toBitmap(drawable)
} catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
    placeholder?.let {
        BitmapConverter.toBitmap(it)
    }
}
