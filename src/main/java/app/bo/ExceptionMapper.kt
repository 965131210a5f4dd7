/*
 * Turns an exception into an ErrorState. Server error responses keep their code's category and
 * message, I/O failures become NETWORK with no message, and anything else is classified by
 * ErrorMapper.
 */
package app.bo

import app.error3.ErrorState
import app.error3.OwnerInfo
import app.error2.ErrorResponseException
import app.bo.ErrorMapper
import java.io.IOException

object ExceptionMapper {
    fun toError(cause: Exception): ErrorState {

        val (category, message) = when (cause) {
            is ErrorResponseException -> {
                val response = cause.response
                OwnerInfo.fromCode(response.code) to response.message
            }
            is IOException -> OwnerInfo.NETWORK to null
            else -> ErrorMapper.getCategory(cause) to ErrorMapper.getMessage(cause)
        }

        return ErrorState(category, cause, message)
    }
}
