/*
 * Wraps the LINE SDK login flow. startLineLogin or startWebLogin launches the SDK login activity
 * with request code 4012 and the PROFILE, OPENID_CONNECT and OC_EMAIL scopes. parseLoginResult
 * later turns the returned Intent into an Outcome: success, cancellation or failure. The two start
 * methods differ only in that the web variant disables authentication through the LINE app. One
 * LineApiClient for the same channel id is built lazily and shared through getApiClient.
 */
package app.bo

import android.app.Activity
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import jh.Outcome
import org.json.JSONObject
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R

object LineLoginManager {

    /**
     * Default lazy mode is synchronized, so ClientProvider builds the client once, on first
     * access.
     */
    private val clientLazy = lazy(ClientProvider)

    private fun channelId(): String = StringResolver.getString(R.string.line_channel_id)

    /**
     * Parses the detail as JSON and returns true only when its "error" field equals
     * "access_denied". A null detail returns false early, and text that is not valid JSON is
     * caught and also gives false.
     */
    private fun isAccessDenied(errorDetail: String?): Boolean {
        return try {
            JSONObject(
                errorDetail ?: return false
            ).optString(
                "error"
            ) == "access_denied"
        } catch (e: Exception) {
            false
        }
    }

    private fun buildAuthParams(): LineAuthenticationParams {
        return LineAuthenticationParams.Builder().scopes(
            listOf(
                Scope.PROFILE,
                Scope.OPENID_CONNECT,
                Scope.OC_EMAIL,
            )
        ).build()
    }

    fun getApiClient(): LineApiClient = clientLazy.value

    fun parseLoginResult(result: Intent): Outcome<LineLogin> {
        val loginResult = LineLoginApi.getLoginResultFromIntent(result)
        // A SUCCESS code with no credential is reported as a SERVER_ERROR failure, so callers
        // never get a Success without a token.
        return when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val credential: LineCredential? = loginResult.lineCredential
                when (credential) {
                    null -> {
                        Outcome.Failure(
                            LoginError(
                                code = LineApiResponseCode.SERVER_ERROR,
                                detail = "LineCredential is null",
                            )
                        )
                    }

                    else -> {
                        Outcome.Success(
                            LineLogin(
                                token = credential.accessToken,
                                profile = loginResult.lineProfile,
                            )
                        )
                    }
                }
            }

            LineApiResponseCode.CANCEL -> {
                Outcome.Cancelled()
            }

            else -> {
                // Any other code is a failure, except an access_denied detail, which is mapped to
                // Cancelled so that refusing consent is handled like pressing cancel.
                val errorDetail: String? = loginResult.errorData.message
                if (isAccessDenied(errorDetail)) {
                    Outcome.Cancelled()
                } else {
                    Outcome.Failure(
                        LoginError(
                            code = loginResult.responseCode,
                            detail = errorDetail,
                        )
                    )
                }
            }
        }
    }

    fun startLineLogin(activity: Activity) {
        val intent = LineLoginApi.getLoginIntent(
            activity,
            LineAuthenticationConfig.Builder(channelId()).build(),
            buildAuthParams(),
        )

        // The result comes back to the activity's onActivityResult under request code 4012, where
        // its Intent can be handed to parseLoginResult.
        activity.startActivityForResult(intent, 4012)
    }

    fun startWebLogin(activity: Activity) {
        val authParam = buildAuthParams()

        val intent = LineLoginApi.getLoginIntent(
            activity,
            LineAuthenticationConfig.Builder(channelId()).disableLineAppAuthentication().build(),
            authParam,
        )

        activity.startActivityForResult(intent, 4012)
    }

    /**
     * Function object used as the lazy initializer, so the channel id is read only when the client
     * is first needed.
     */
    private object ClientProvider : () -> LineApiClient {
        override fun invoke(): LineApiClient {
            return LineApiClient(
                channelId()
            )
        }
    }
}
