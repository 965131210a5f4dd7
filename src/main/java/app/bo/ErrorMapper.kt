package app.bo

import app.error3.OwnerInfo
import retrofit2.HttpException

/**
 * Maps failures that are neither server error bodies nor IO errors: an HTTP status without a JSON
 * body goes by its status code (404, 503...), anything else is UNKNOWN.
 */
object ErrorMapper {
    fun getCategory(cause: Exception): OwnerInfo = when (cause) {
        is HttpException -> OwnerInfo.fromCode(cause.code())
        else -> OwnerInfo.UNKNOWN
    }

    fun getMessage(cause: Exception): String? = cause.message
}
