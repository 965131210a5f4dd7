/*
 * Login result: the LINE access token plus a profile that may be absent.
 */
package app.bo

import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineProfile

data class LineLogin(
    val token: LineAccessToken,
    val profile: LineProfile?,
)
