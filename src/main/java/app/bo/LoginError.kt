/*
 * Exception whose message shows the LINE response code and detail.
 */
package app.bo

class LoginError(
    private val code: com.linecorp.linesdk.LineApiResponseCode,
    private val detail: String?,
) : Exception() {
    override val message: String
        get() = "{code= $code, detail=$detail}"
}
