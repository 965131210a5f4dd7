/*
 * Shows a login bonus dialog whose concrete screen is picked from the overview's type, and gives
 * every such dialog the same watch-ad reward flow. launch puts the overview into an Intent as a
 * serializable extra and hands it to one ad launcher shared through the companion. finish releases
 * the activity from that same launcher. During setup, onInitData reads the overview back from the
 * intent and passes it to the subclass's bindOverview. onInitView then wires the watch-ad and
 * close buttons, and subclasses supply only the ad placement and the binding.
 */
package jp.quatenex.linefortune.android.page.bonus

import app.ads.AdPlacement
import android.content.Context
import android.content.Intent
import android.view.View
import viewstate.BaseViewActivity
import app.dao.LoginDao
import app.ext.addNewTaskFlagIfApplication
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverviewType
import jp.quatenex.linefortune.android.page.ad.AdBo
import logging.Logger
import util.ViewUtils
import app.ui.dimen.AdActivityLauncher

abstract class AbstractLoginBonusDialogActivity : BaseViewActivity() {

    companion object {

        /**
         * Held in the companion, so every dialog of this type shares one launcher; launch
         * registers through it and finish releases through it.
         */
        private val adLauncher = AdActivityLauncher()

        /**
         * NORMAL opens NormalLoginBonusDialogActivity and WELCOME opens
         * WelcomeLoginBonusDialogActivity; the overview travels with the intent under the same key
         * that getOverview reads.
         */
        private fun createIntent(context: Context, overview: LoginBonusOverview): Intent {
            val intent = Intent(
                context,
                when (overview.type) {
                    LoginBonusOverviewType.NORMAL -> NormalLoginBonusDialogActivity::class.java
                    LoginBonusOverviewType.WELCOME -> WelcomeLoginBonusDialogActivity::class.java
                }
            )
            intent.putOverview(overview)
            return intent
        }

        /**
         * Returns null when the intent carries no "overview" extra.
         */
        fun Intent.getOverview(): LoginBonusOverview? {
            return getSerializableExtra("overview") as LoginBonusOverview?
        }

        fun Intent.putOverview(overview: LoginBonusOverview?) {
            putExtra("overview", overview)
        }

        /**
         * Must be called from a coroutine; the new-task flag is applied, depending on the context,
         * before the intent reaches the shared launcher.
         */
        suspend fun launch(context: Context, overview: LoginBonusOverview) {
            val intent = createIntent(
                context,
                overview
            )
            intent.addNewTaskFlagIfApplication(context)
            adLauncher.launch(context, intent)
        }
    }

    /**
     * Read from the intent on every access rather than cached; when it is null, onInitData binds
     * nothing.
     */
    val overview: LoginBonusOverview? get() = intent.getOverview()

    abstract fun getAdPlacement(): AdPlacement
    protected abstract fun bindOverview(overview: LoginBonusOverview)
    open val watchAdView: View by lazy { findViewById<View>(R.id.btn_watch_ad) }
    open val closeView: View by lazy { findViewById<View>(R.id.btn_close) }

    /**
     * The ad callback's value goes to LoginDao.receiveLoginAdBonus, the resulting bonus is shown
     * in the coin dialog, and only after that call returns does this dialog finish.
     */
    protected fun startAd() {
        AdBo.showAdInProgressDialog(
            this@AbstractLoginBonusDialogActivity,
            getAdPlacement()
        ) {
            LoginDao.receiveLoginAdBonus(it).let { bonus ->
                CoinBonusDialogActivity.startActivityAndAwait(this@AbstractLoginBonusDialogActivity, bonus)
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the shared launcher stops holding this activity once it is
        // closing.
        adLauncher.release(this)
    }

    override fun onInitData() {
        super.onInitData()
        overview?.let {
            // Binding errors are logged instead of thrown; for example, an overview with too few
            // bonuses for the welcome dialog fails partway through binding but does not crash
            // setup.
            try {
                bindOverview(it)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        // Both views are lazy and are first resolved here, so a subclass override of either one
        // takes effect.
        watchAdView.setOnClickListener { startAd() }
        ViewUtils.setupCloseButton(closeView)
    }
}
