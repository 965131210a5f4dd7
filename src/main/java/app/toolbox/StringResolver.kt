/*
 * Gives app-wide access to strings, formatted strings, colours, dimensions, drawables, the input
 * method service and toasts through the application context from ContextProvider, so callers need
 * no Context of their own. Many members are alternate names that forward to getString3,
 * getFormattedString, the getResources2-based getters or showToastText. Toasts come from the
 * Toaster passed to setToaster, or from the default one when none is set.
 */
package app.toolbox

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.bootstrap.ContextProvider

object StringResolver {
    /**
     * Null until setToaster is called; from then on it replaces the default for every toast.
     */
    private var customToaster: Toaster? = null

    /** 指定されたIDからアプリケーションのリソース、例えば文字列などを取得します */
    fun getString3(resId: Int):String = ContextProvider.app.getString(resId)

    // The other names callers read strings and resources by.
    @JvmStatic fun getString(resId: Int): String = getString3(resId)
    fun getString2(resId: Int): String = getString3(resId)
    fun resolve(resId: Int): String = getString3(resId)
    fun resourceString(resId: Int): String = getString3(resId)
    fun getText(resId: Int): CharSequence = ContextProvider.app.getText(resId)
    fun format(resId: Int, vararg args: Any?): String = getFormattedString(resId, *args)
    fun formatString(resId: Int, vararg args: Any?): String = getFormattedString(resId, *args)
    fun getColor(id: Int): Int = getColor2(id)
    fun getDimension(resId: Int): Float = getDimension2(resId)
    fun resources(): Resources = getResources2()
    /**
     * Without this, the getter would compile to getResources2(), clashing on the JVM with the
     * function of that name below.
     */
    @get:JvmName("resources2Value")
    val resources2: Resources get() = getResources2()
    fun context(): Context = ContextProvider.app
    val instance: StringResolver get() = this
    fun show(message: CharSequence?) = showToastText(message)
    fun showToast(message: CharSequence?) = showToastText(message)
    fun showToast(resId: Int) = showToastResource(resId)
    fun log(msg: String) { android.util.Log.d("StringResolver", msg) }

    /** 指定されたIDとformatter からアプリケーションのリソース、例えば文字列などを取得します */
    fun getFormattedString(resId: Int, vararg args: Any?): String {
        // args fill the resource's format specifiers in order.
        return ContextProvider.app.getString(resId, *args)
    }

    fun getColor2(id: Int):Int = getResources2().getColor(id)

    fun getDimension2(resId: Int): Float = getResources2().getDimension(resId)

    fun getResources2(): Resources = ContextProvider.app.resources

    /** 指定されたIDからアプリケーションのリソース、drawableなどを取得します */
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(ContextProvider.app, id)

    /**
     * The cast assumes the system returns an InputMethodManager for this service name.
     */
    fun getInputMethodManager(): InputMethodManager = ContextProvider.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


    fun showToastResource(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        val message = getString3(resId)
        showToastText(message, duration)
    }

    /**
     * 文字列をToastとして表示します。
     *
     * @param msg 表示する文字列
     * @param duration Toastの表示時間
     */
    fun showToastText(msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        @Suppress("NAME_SHADOWING")
        val msg: CharSequence = msg ?: ""

        val toaster = customToaster ?: Toaster.defaultToaster
        // The toast is built from the application context, so it is not tied to any activity.
        val toast = toaster.makeToast(ContextProvider.app, msg, duration)
        toast.show()
    }

    fun showLongToast(msg: CharSequence?) {
        showToastText(msg, Toast.LENGTH_LONG)
    }

    fun setToaster(builder: Toaster) {
        customToaster = builder
    }
}
