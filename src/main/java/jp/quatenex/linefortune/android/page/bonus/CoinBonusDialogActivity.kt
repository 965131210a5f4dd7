/*
 * Shows a dialog announcing a coin bonus: the bonus is serialized into the launching intent under
 * the "bonus" key by createIntent, then read back and written into the title, coin count and
 * expiry views when state is restored. Callers either fire it with start or suspend on
 * startActivityAndAwait, which goes through one launcher held in the companion object. When the
 * activity finishes it hands itself back to that same launcher, so launch and finish are the two
 * ends of one awaited round trip.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import bindingadapters.playAnimation
import app.animation.CardItemList
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import app.ext.addNewTaskFlagIfApplication
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.AbstractCoinBonus
import app.ui.dimen.AdActivityLauncher
import viewstate.BaseViewActivity
import util.ViewUtils

class CoinBonusDialogActivity : BaseViewActivity() {
    override val layoutId: Int = R.layout.activity_dialog_coin_bonus

    private val coinIconView: LottieAnimationView by lazy { findViewById(R.id.av_coin_icon) }
    private val confirmButton: View by lazy { findViewById(R.id.btn_confirm) }

    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val coinGetView: NumberTextView by lazy { findViewById(R.id.tv_coin_get) }
    private val totalCoinView: NumberTextView by lazy { findViewById(R.id.tv_total_coin) }
    private val previousCoinView: NumberTextView by lazy { findViewById(R.id.tv_previous_coin) }
    private val expireDaysView: TextView by lazy { findViewById(R.id.tv_expire_days) }

    /**
     * Reads the intent on every access rather than caching, and yields null when no "bonus" extra
     * was put.
     */
    val bonus: AbstractCoinBonus?
        get() = intent.getSerializableExtra("bonus") as AbstractCoinBonus?

    override fun onInitView() {
        super.onInitView()
        // The coin animation starts as soon as the views are initialised, before any bonus data is
        // bound.
        coinIconView.playAnimation(CardItemList.In)
        ViewUtils.setupCloseButton(confirmButton)
    }

    /**
     * The day count is turned into text and substituted into the resource format, so an expireDays
     * of 7 is inserted as "7".
     */
    private fun buildExpireDateText(bonus: AbstractCoinBonus): String =
        getString(R.string.rewardpopup_desc_expirationdate, bonus.expireDays.toString())

    fun bindBonus(bonus: AbstractCoinBonus) {
        titleView.text = bonus.title
        coinGetView.setInt(bonus.coin)
        totalCoinView.setInt(bonus.total)
        previousCoinView.setInt(bonus.previous)
        expireDaysView.text = buildExpireDateText(bonus)
    }

    /**
     * Binding happens here rather than in onInitView; if the extra is missing the views keep their
     * layout defaults.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        if (bonus != null) {
            // The getter is evaluated again here, so the non-null assertion relies on the intent
            // extra being unchanged since the check.
            bindBonus(bonus!!)
        }
    }

    override fun finish() {
        super.finish()
        // Called after the base finish so the shared launcher is given this activity on every exit
        // path that goes through finish.
        activityNavigator.release(this)
    }

    companion object Launcher {
        /**
         * Lives in the companion, so a single launcher instance serves every launch and every
         * finishing instance of this dialog.
         */
        private val activityNavigator = AdActivityLauncher()

        /**
         * Suspends the caller while the launcher starts the dialog, unlike start, which returns
         * right after startActivity.
         */
        suspend fun startActivityAndAwait(context: Context, bonus: AbstractCoinBonus) {
            val intent = createIntent(context, bonus)
            activityNavigator.launch(context, intent)
        }

        fun start(context: Context, bonus: AbstractCoinBonus) {
            val intent = createIntent(context, bonus)
            context.startActivity(intent)
        }

        fun createIntent(context: Context, bonus: AbstractCoinBonus): Intent {
            val intent = Intent(context, CoinBonusDialogActivity::class.java)
            intent.putBonusExtra(bonus)
            intent.addNewTaskFlagIfApplication(context)
            return intent
        }

        /**
         * The key must match the one the bonus getter reads; a null bonus is stored as a null
         * extra and leads to no binding.
         */
        fun Intent.putBonusExtra(bonus: AbstractCoinBonus?) {
            putExtra("bonus", bonus)
        }
    }
}
