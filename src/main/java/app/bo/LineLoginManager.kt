package app.bo

import android.app.Activity
import android.content.Intent
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import jh.Outcome
import org.json.JSONObject
import ug.AppContextProvider

/**
 * Entry point for LINE login: builds the login intents, turns their result into an Outcome and
 * holds one lazily created API client.
 */
object LineLoginManager {

    private val clientLazy = lazy(ClientProvider)

    /**
     * True only when the error detail parses as JSON whose "error" field is "access_denied"; null
     * or unparsable detail gives false.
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
                wf.n_2.c,
                wf.n_2.d,
                wf.n_2.g,
            )
        ).build()
    }

    fun getApiClient(): xf.a_2 = clientLazy.value

    /**
     * Maps the SDK result to Success, Cancelled or Failure. A denied consent screen is reported as
     * Cancelled, not as an error.
     */
    fun parseLoginResult(result: Intent): Outcome<LineLogin> {
        val loginResult = LineLoginApi.getLoginResultFromIntent(result)
        return when (loginResult.responseCode) {
            wf.e_2.SUCCESS -> {
                val credential: LineCredential? = loginResult.lineCredential
                // A success code without a credential is still treated as a failure, so callers
                // never get a Success without a token.
                when (credential) {
                    null -> {
                        Outcome.Failure(
                            LoginError(
                                code = wf.e_2.SERVER_ERROR,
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

            wf.e_2.CANCEL -> {
                Outcome.Cancelled()
            }

            else -> {
                val errorDetail: String? = loginResult.errorData.message
                // The user refusing consent surfaces as an error code with "access_denied" in the
                // message; treating it as a cancel keeps it out of error handling.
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

    /**
     * Results arrive in onActivityResult under request code 4012, shared with startWebLogin so one
     * handler reads both.
     */
    fun startLineLogin(activity: Activity) {
        val intent = LineLoginApi.getLoginIntent(
            activity,
            com.linecorp.linesdk.auth.b_2.c(),
            buildAuthParams(),
        )

        activity.startActivityForResult(intent, 4012)
    }

    /**
     * Same scopes and request code as startLineLogin; only the second argument to getLoginIntent
     * differs.
     */
    fun startWebLogin(activity: Activity) {
        val authParam = buildAuthParams()

        val intent = LineLoginApi.getLoginIntent(
            activity,
            com.linecorp.linesdk.auth.b_2.g(),
            authParam,
        )

        activity.startActivityForResult(intent, 4012)
    }

    /**
     * Passed to lazy, so the client is built once, on first getApiClient call, from the
     * application context.
     */
    private object ClientProvider : () -> xf.a_2 {
        override fun invoke(): xf.a_2 {
            return com.linecorp.linesdk.auth.b_2.a(
                AppContextProvider.get()
            )
        }
    }
}
