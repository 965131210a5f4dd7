/*
 * Builds and posts notifications. showNotification sets the app title, color, icon, auto-cancel
 * and expanded text. It wraps the content Intent in a PendingIntent keyed by the notification id
 * and posts through the given channel. showNotificationWithKey takes its id from a
 * NotificationType, while showNotificationNow derives a new id from the clock. showRemoteMessage
 * reads "content" and "url" from the FCM data payload and opens the link through GatewayActivity.
 */
package app.bo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity
import app.toolbox.StringResolver
import notification.CommonNotificationChannel
import notification.NotificationType

object PushNotifier {

    /**
     * Falls back to fixed text when the payload has no "content" entry.
     */
    private fun getMessageText(
        message: RemoteMessage?,
    ): String = message?.data?.get("content") ?: "No message text"

    /**
     * Falls back to the home deep link when the payload has no "url" entry.
     */
    private fun getDeepLinkUri(
        message: RemoteMessage?,
    ): Uri = Uri.parse(
        message?.data?.get("url") ?: "linefortune://home"
    )

    fun showNotification(
        context: Context,
        channel: CommonNotificationChannel,
        notificationId: Int,
        text: CharSequence,
        content: Intent,
    ) {
        val builder = NotificationCompat.Builder(context).apply {
            setContentTitle(context.getString(R.string.app_name))
            setColor(StringResolver.getColor2(R.color.periwinkle))
            setSmallIcon(R.drawable.ic_noti_symbol)
            setAutoCancel(true)
            setContentText(text)
            setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )

            // The notification id is the request code, so different notifications get distinct
            // PendingIntents. FLAG_UPDATE_CURRENT replaces extras on one with the same id, and
            // FLAG_IMMUTABLE is added on API 31 and later, which require a mutability flag.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    content,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
        }

        channel.notify(notificationId, builder)
    }

    fun showNotificationWithKey(
        context: Context,
        key: NotificationType,
        text: CharSequence,
        content: Intent,
    ) {
        this.showNotification(
            context = context,
            channel = CommonNotificationChannel.DEFAULT,
            notificationId = key.notificationId,
            text = text,
            content = content,
        )
    }

    fun showRemoteMessage(
        context: Context,
        message: RemoteMessage,
    ) {
        this.showNotificationNow(
            context = context,
            channel = CommonNotificationChannel.DEFAULT,
            text = getMessageText(message),
            content = GatewayActivity.createIntent(
                context = context,
                uri = getDeepLinkUri(message),
            )
        )
    }

    fun showNotificationNow(
        context: Context,
        channel: CommonNotificationChannel,
        text: CharSequence,
        content: Intent,
    ) {
        // Truncating milliseconds to Int keeps only the low 32 bits, so the id may be negative,
        // and two posts in the same millisecond share an id.
        showNotification(
            context = context,
            text = text,
            channel = channel,
            notificationId = System.currentTimeMillis().toInt(),
            content = content,
        )
    }
}
