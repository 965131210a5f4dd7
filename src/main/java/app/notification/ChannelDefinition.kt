/*
 * Describes a notification channel by id, name and importance, and posts notifications on it.
 * notify sets the channel id on the builder, builds the notification, then creates the channel
 * before handing the notification to the manager.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat

interface ChannelDefinition {
	val channelId: String
	val importance: Int
		get() = NotificationManager.IMPORTANCE_DEFAULT

	fun createChannel(manager: NotificationManager = NotificationManagerProvider.getManager()) {
		// Channels exist only from API 26, so on older versions nothing is created.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel: NotificationChannel = NotificationChannel(channelId, channelName, importance)
			manager.createNotificationChannel(channel)
		}
	}

	fun notify(
		id: Int,
		builder: NotificationCompat.Builder,
		manager: NotificationManager = NotificationManagerProvider.getManager()
	) {
		// This is set before build so that the built notification carries this channel.
		builder.setChannelId(channelId)
		val notification: Notification = builder.build()
		postNotification(id, notification, manager)
	}

	val channelName: String

	// Makes sure the channel exists on the default manager before posting.
	private fun postNotification(id: Int, notification: Notification, manager: NotificationManager) {
		createChannel()
		manager.notify(id, notification)
	}

}
