/*
 * Registers the device for push. getCurrentFcmToken turns the Firebase token Task into a suspend
 * call through a CompletableDeferred. The token is then sent through PushDao only while a user is
 * logged in. registerPush catches and logs any failure along the way, while sendPushToken takes a
 * token directly.
 */
package app.bo

import app.dao.PushDao
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger
import app.util2.runOnIo
import kotlinx.coroutines.CompletableDeferred

object PushBo {
    private suspend fun getCurrentFcmToken(): String {
        val future = CompletableDeferred<String>()

        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task ->
                future.completeFuture(task)
            }

        return future.await()
    }

    /**
     * Completes with the task's result or with its exception, so await either returns the token or
     * throws.
     */
    private fun CompletableDeferred<String>.completeFuture(task: Task<String>) {
        if (task.isSuccessful) {
            complete(task.result!!)
        } else {
            completeExceptionally(task.exception!!)
        }
    }

    suspend fun registerPush() {
        try {
            val token = getCurrentFcmToken()
            sendPushToken(token)
        } catch (e: Exception) {
            Logger.error(e, CATEGORY_PUSH_REGISTER, "Failed to register push. cause= $e")
        }
    }

    suspend fun sendPushToken(token: String) {
        val loginNow = LoginBO.isLoggedIn()

        if (loginNow) {
            runOnIo {
                PushDao
                    .registerPush(token)
            }
        } else {
            // The token is dropped here; nothing stores it for a later attempt.
            Logger.debug("registerPush was requested but user is not logged in yet. Request is ignored.")
        }
    }

    private const val CATEGORY_PUSH_REGISTER = "Push"
}
