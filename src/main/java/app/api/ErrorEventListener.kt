/*
 * Listens to OkHttp call events and logs the user out when a failed call carries an
 * ErrorResponseException whose mapped ErrorState type OwnerInfo reports as an expired session.
 * handleAuthException is public, so code that catches the exception elsewhere can run the same
 * check.
 */
package app.api

import app.bo.ExceptionMapper
import app.bo.LoginBO
import app.error3.ErrorState
import app.error3.OwnerInfo
import app.error2.ErrorResponseException
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

object ErrorEventListener : EventListener() {

    private fun ErrorState.isAuthErrorCode(): Boolean {
        return OwnerInfo.isSessionExpired(this.type)
    }

    // Logs the user out when the server reports an authentication error.
    fun handleAuthException(exception: ErrorResponseException) {
        if (ExceptionMapper.toError(exception).isAuthErrorCode()) {
            LoginBO.logout()
        }
    }

    /**
     * Only ErrorResponseException failures are acted on; any other IOException passes without
     * effect.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        when (ioe) {
            is ErrorResponseException -> handleAuthException(ioe)
        }
    }
}
