package util

import android.content.ClipboardManager
import android.content.Context
import app.bootstrap.ContextProvider

/** The system clipboard of the app's process. */
object ClipboardHelper {
    fun clipboardManager(): ClipboardManager =
        ContextProvider.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
