package app.bo

import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineProfile

/**
 * Profile may be null; the token is always present on a successful login.
 */
/** The login screen names the same login result LineSession. */
typealias LineSession = LineLogin

data class LineLogin(
    val token: LineAccessToken,
    val profile: LineProfile?,
)
