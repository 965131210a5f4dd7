/*
 * IOException that carries an ErrorResponse and uses that response's message as its own.
 */
package app.error2

import java.io.IOException
import jp.quatenex.linefortune.android.model.remote.ErrorResponse

class ErrorResponseException(val response: ErrorResponse) : IOException(response.message)
