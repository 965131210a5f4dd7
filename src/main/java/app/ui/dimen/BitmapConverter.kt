package app.ui.dimen

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Draws a drawable into a bitmap of its intrinsic size (a BitmapDrawable gives its own bitmap). */
object BitmapConverter {
    @JvmStatic fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
