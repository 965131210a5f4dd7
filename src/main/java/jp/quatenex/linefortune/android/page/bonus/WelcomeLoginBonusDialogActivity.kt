/*
 * Fills the welcome login bonus dialog with a reward period, a description, seven daily stamps and
 * a watch-ad button label. The base class calls bindOverview during onInitData with the overview
 * taken from the intent. The period text comes from the overview's start and end times, each
 * formatted with its own string. The watch-ad button is the same btn_watch_ad view the base class
 * wires to the ad flow, exposed here as a TextView so its label can be set.
 */
package jp.quatenex.linefortune.android.page.bonus

import app.ads.AdPlacement
import android.widget.TextView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import app.ui.dimen.DateFormatter

class WelcomeLoginBonusDialogActivity : AbstractLoginBonusDialogActivity() {

    private val descriptionView: TextView by lazy { findViewById<TextView>(R.id.tv_description) }

    // Lazy
    private val day1View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day1
        )
    }
    private val day2View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day2
        )
    }
    private val day3View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day3
        )
    }
    private val day4View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day4
        )
    }
    private val day5View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day5
        )
    }
    private val day6View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day6
        )
    }
    private val day7View: WelcomeLoginBonusStampView by lazy {
        findViewById<WelcomeLoginBonusStampView>(
            R.id.day7
        )
    }

    private val periodView: TextView by lazy { findViewById<TextView>(R.id.tv_period) }
    private val watchAdButton: TextView by lazy { findViewById<TextView>(R.id.btn_watch_ad) }

    /**
     * This layout must contain btn_watch_ad, btn_close, tv_period, tv_description and day1 to
     * day7, because every view here and in the base class is looked up by id.
     */
    override val layoutId: Int = R.layout.activity_dialog_login_welcome
    /**
     * Narrows the base View to a TextView by returning watchAdButton, which looks up the same id
     * the base class clicks through.
     */
    override val watchAdView: TextView get() = watchAdButton
    override fun getAdPlacement(): AdPlacement = AdPlacement.WELCOME_BONUS_AD

    override fun bindOverview(overview: LoginBonusOverview) {
        // Both period arguments reread the overview from the intent; if start or end is missing,
        // that argument is null.
        periodView.text = getString(
            R.string.welcome_reward_period,
            startPeriodText,
            endPeriodText
        )
        descriptionView.text = overview.description
        // Needs at least seven bonuses, mapped in order to day 1 through 7. With five bonuses,
        // day1 to day5 get set, reading index 5 throws, the base class logs it, and day6, day7 and
        // the button label stay unset.
        day1View.bonus = overview.bonuses[0]
        day2View.bonus = overview.bonuses[1]
        day3View.bonus = overview.bonuses[2]
        day4View.bonus = overview.bonuses[3]
        day5View.bonus = overview.bonuses[4]
        day6View.bonus = overview.bonuses[5]
        day7View.bonus = overview.bonuses[6]
        // The ad reward is converted to a String before it is inserted into the button text.
        watchAdView.text = getString(
            R.string.loginbonuspopup_button_playvideo,
            overview.adCoinReward.toString()
        )
    }

    /**
     * startAt goes through toLong and is formatted with the start format; the result is null when
     * there is no overview or no start time.
     */
    val startPeriodText: String?
        get() = overview?.startAt?.let {
            DateFormatter.formatDate(
                it.toLong(),
                R.string.welcome_reward_period_start_format
            )
        }

    /**
     * Same as startPeriodText, but uses endAt and the end format.
     */
    val endPeriodText: String?
        get() = overview?.endAt?.let {
            DateFormatter.formatDate(
                it.toLong(),
                R.string.welcome_reward_period_end_format
            )
        }

}
