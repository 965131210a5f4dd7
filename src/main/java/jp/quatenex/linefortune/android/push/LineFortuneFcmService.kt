/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged and passed to
 * PushNotifier to display, and each new token is logged and then sent through
 * PushBo.sendPushToken.
 */
package jp.quatenex.linefortune.android.push

import app.bo.PushBo
import app.bo.PushNotifier
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class LineFortuneFcmService : FirebaseMessagingService() {


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.log("FCM onMessageReceived: ${message.data}")

        PushNotifier.showRemoteMessage(this, message)
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("FCM onNewToken: token=${token}")

        // The send runs in a coroutine apart from the callback, and any exception is only logged,
        // so a failed send ends without a crash.
        GlobalScope.launch {
            try {
                PushBo.sendPushToken(token)
            } catch (ex: Exception) {
                Logger.logError(ex)
            }
        }
    }


}
