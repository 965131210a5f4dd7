package app.notification

import android.app.NotificationManager
import android.content.Context
import app.bootstrap.ContextProvider

/** The system notification manager of the app's process. */
object NotificationManagerProvider {
    fun getManager(): NotificationManager =
        ContextProvider.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
