package resource

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.bootstrap.ContextProvider

/** The application's resources for models and view models that hold no context. */
object ResourceProvider {
    @JvmStatic
    fun getString(resId: Int): String = ContextProvider.context.getString(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(ContextProvider.context, resId)!!
}
