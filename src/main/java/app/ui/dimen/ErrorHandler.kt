/*
 * Maps every exception to UNKNOWN with no message, and its start and finish hooks do nothing.
 */
package app.ui.dimen

import android.content.Context
import app.error3.OwnerInfo

object ErrorHandler {
    fun toErrorType(cause: Exception): OwnerInfo = OwnerInfo.UNKNOWN

    fun toErrorMessage(cause: Exception) : String? = null

    fun onErrorStarted(context: Context) = Unit

    fun onErrorFinished(context: Context) = Unit
}
