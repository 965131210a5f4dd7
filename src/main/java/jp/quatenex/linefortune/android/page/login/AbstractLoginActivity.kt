/*
 * Runs a login screen that checks terms first, then starts app or web login through
 * LineLoginManager and finishes sign-in from the returned result. If terms are missing, startLogin
 * opens AcceptTermsDialog for a result, and onActivityResult restores the chosen method and calls
 * startLogin again. A successful login result goes to onLineLogin, which, under a progress dialog,
 * stores the session, marks terms agreed, asks for notification permission, registers push and
 * forwards check-in. The accepted flag is kept in this activity's own intent extras and is cleared
 * when login is canceled or fails.
 */
package jp.quatenex.linefortune.android.page.login

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.bo.LineLoginManager
import app.bo.LineLogin
import app.bo.LoginBO
import app.bo.PushBo
import app.bo.TosPolicy
import app.checkin.CheckinForwarder
import app.checkin.ForwardTarget
import app.bootstrap.ContextProvider
import app.util2.runOnIo
import app.dao.LoginDao
import app.widget.CoroutineProgressDialog
import app.prefs.UserPreferences
import app.toolbox.StringResolver
import app.ui.widget.AbstractTermsActivity
import logging.Logger
import util.ViewUtils
import java.io.Serializable
import java.util.UUID
import jp.quatenex.linefortune.android.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import viewstate.BaseViewActivity

abstract class AbstractLoginActivity : BaseViewActivity() {

    companion object {
        private const val ACTIVITY_RESULT_TERMS = 1
        private const val LINE_APP_REQUEST_CODE = 4012
        private const val LineLoginMethodName = "LineLoginMethod"
        private const val TermsAcceptedName = "TermsAccepted"

        /**
         * Defaults to APP. A missing extra, or one of another type (logged only in debug builds),
         * also gives APP, so the final cast only ever sees a ForwardTarget.
         */
        private fun getLoginMethod(intent: Intent): ForwardTarget {
            var tmp: Serializable? = ForwardTarget.APP
            var extra: Serializable? = null
            if (intent.hasExtra(LineLoginMethodName)) {
                extra = intent.getSerializableExtra(LineLoginMethodName)
                if (extra !is ForwardTarget) {
                    if (ContextProvider.isDebug())
                        Log.w("Toolbox", "Illegal Type : " + extra + " is not " + ForwardTarget::class.java.simpleName)
                    extra = null
                }
            }
            tmp = extra ?: tmp
            return tmp as ForwardTarget
        }

        private fun isTermsAccepted(intent: Intent): Boolean {
            val accepted = intent.getBooleanExtra(TermsAcceptedName, false)
            return accepted
        }

        private fun putLoginMethod(intent: Intent, method: ForwardTarget) {
            intent.putExtra(LineLoginMethodName, method)
        }

        private fun putTermsAccepted(intent: Intent, accepted: Boolean) {
            intent.putExtra(TermsAcceptedName, accepted)
        }
    }

    /**
     * Returns the incoming intent, which still carries the login method, with the accepted flag
     * added, so onActivityResult can read both from one result.
     */
    class AcceptTermsDialog : AbstractTermsActivity() {
        private val termsUrl = StringResolver.getString(R.string.terms_of_service_url)

        override val termsText get() = termsUrl

        override fun onAgreeButtonClicked(v: View) {
            putTermsAccepted(intent, true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private val webLoginText: TextView by lazy { findViewById<TextView>(R.id.tv_web_login)!! }

    private val appLoginText: TextView by lazy { findViewById<TextView>(R.id.tv_app_login)!! }

    override val layoutId get() = R.layout.activity_login

    private fun openLineApp() {
        LineLoginManager.startLineLogin(this)
    }

    private fun openWebLogin() {
        LineLoginManager.startWebLogin(this)
    }

    private fun termsAccepted(): Boolean {
        // Returns false only when TosPolicy.isTosPublishedBeforeNow() is false and the intent has
        // no true accepted extra; either one being true is enough.
        if (!TosPolicy.isTosPublishedBeforeNow() && !isTermsAccepted(intent)) return false
        return true
    }

    /**
     * True when the package manager returns a launch intent for this package; onInitView uses it
     * to choose between app and web login.
     */
    fun isLineInstalled(): Boolean {
        return packageManager.getLaunchIntentForPackage("jp.quatenex.line.android") != null
    }

    protected fun startLogin(method: ForwardTarget) {
        if (!termsAccepted()) {
            val intent = Intent(this, AcceptTermsDialog::class.java)
            putLoginMethod(intent, method)
            startActivityForResult(intent, ACTIVITY_RESULT_TERMS)
            return
        }

        when (method) {
            ForwardTarget.APP ->
                openLineApp()
            ForwardTarget.WEB ->
                openWebLogin()
            else -> {
            }
        }

    }

    /**
     * Cancel and error clear the accepted extra, so the next startLogin asks for terms again
     * unless TosPolicy reports them published.
     */
    private fun handleLineLoginResult(data: Intent?) {
        LineLoginManager.parseLoginResult(data!!)
            .onSuccess {
                Logger.info("Line login success: $it")

                onLineLogin(it)
            }
            .onCancel {
                Logger.info("Line login was canceled.")
                putTermsAccepted(intent, false)

                StringResolver.showToastResource(R.string.login_toast_canceledlogin)
            }
            .onError {
                Logger.error(it, "Line", "Line login failed. error= $it")
                putTermsAccepted(intent, false)

                StringResolver.showToastResource(R.string.error_desc_temporaryerror)
            }
    }

    private fun onLineLogin(lineSession: LineLogin) {
        // These steps run in sequence inside the progress dialog, so if updateUserInfo throws,
        // terms are not marked agreed and push is not registered.
        CoroutineProgressDialog(this).execute {
            updateUserInfo(lineSession)

            TosPolicy.setTosAgreed(true)
            // The grant result is ignored, so push registration and check-in go ahead whether or
            // not permission is given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestPermission("android.permission.POST_NOTIFICATIONS")
            PushBo.registerPush()
            CheckinForwarder.forwardCheckin(this@AbstractLoginActivity)
        }
    }

    private suspend fun requestPermission(name: String) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            // Registering on the registry under a random key, rather than through
            // registerForActivityResult, allows this after the activity has started. The launcher
            // is declared first so the callback can unregister it after resuming.
            launcher = activityResultRegistry.register(UUID.randomUUID().toString(), ActivityResultContracts.RequestPermission()) {
                continuation.resume(it)
                launcher?.unregister()
            }

            // Cancelling the coroutine also unregisters, so the one-off key does not stay
            // registered.
            continuation.invokeOnCancellation {
                launcher?.unregister()
            }
            launcher.launch(name)
        }

    /**
     * try calling login API to receive user key info.
     */
    private suspend fun updateUserInfo(lineSession: LineLogin) {
        val login = runOnIo { LoginDao.login(lineSession) }
        LoginBO.updateToken(login.memberSession)
        LoginBO.login(login.userKey)
        // For example, a response with showBirthdayRegistrationPopup true stores false here, so
        // the fortune-of-the-day form is not skipped.
        UserPreferences.skipFortuneOfTheDayInputForm =
            !login.showBirthdayRegistrationPopup
        Analytics.trackEvent(AnalyticsEvent.LOGIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {

        super.onActivityResult(requestCode, resultCode, resultIntent)

        // Any non-OK result is ignored, for example a terms dialog closed without agreeing.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            ACTIVITY_RESULT_TERMS -> {
                // Copies the accepted flag into this activity's intent so termsAccepted passes,
                // then reruns startLogin with the method that was carried through the dialog.
                putTermsAccepted(intent, isTermsAccepted(resultIntent!!))
                startLogin(getLoginMethod(resultIntent))
            }

            LINE_APP_REQUEST_CODE -> {
                handleLineLoginResult(resultIntent)
            }

            else -> {
            }
        }
    }

    override fun onInitView() {
        super.onInitView()

        ViewUtils.onClick(appLoginText) {
            // The app-login button falls back to web login when isLineInstalled returns false.
            if (isLineInstalled()) startLogin(ForwardTarget.APP) else startLogin(ForwardTarget.WEB)
        }

        webLoginText.apply {
            paintFlags = paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        }
        ViewUtils.onClick(webLoginText) {
            startLogin(ForwardTarget.WEB)
        }
    }
}
