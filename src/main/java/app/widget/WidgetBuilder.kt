package app.widget

import android.content.Context
import android.widget.Toast
import app.toolbox.Toaster

/**
 * The app's toast builder, set through AppSetup.withBuilder: toasts are made on the application
 * context, so a toast shown while a screen closes does not hold that screen.
 */
class WidgetBuilder : Toaster {
    override fun makeToast(context: Context, str: CharSequence, duration: Int): Toast =
        Toast.makeText(context.applicationContext, str, duration)
}
