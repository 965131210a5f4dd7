/*
 * Seven-day login bonus dialog whose overall flow comes from the abstract base activity. This
 * subclass supplies the layout, the ad placement and the watch-ad button, and fills in
 * bindOverview, which spreads the overview's bonus list over seven stamp views and labels the ad
 * button with its coin reward.
 */
package jp.quatenex.linefortune.android.page.bonus

import app.ads.AdPlacement
import android.widget.TextView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonus
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview

class NormalLoginBonusDialogActivity : AbstractLoginBonusDialogActivity() {
    override val layoutId: Int = R.layout.activity_dialog_login_bonus_normal
    override fun getAdPlacement(): AdPlacement = AdPlacement.LOGIN_BONUS_AD

    private val descriptionView: TextView by lazy { findViewById(R.id.tv_description) }

    private val stampDay1: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day1)
    }

    private val stampDay2: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day2)
    }

    private val stampDay3: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day3)
    }

    private val stampDay4: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day4)
    }

    private val stampDay5: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day5)
    }

    private val stampDay6: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day6)
    }

    private val stampDay7: NormalLoginBonusStampView by lazy {
        findViewById(R.id.day7)
    }
    /**
     * Exposed to the base class so it can work with the watch-ad button that this layout defines.
     */
    override val watchAdView: TextView by lazy { findViewById(R.id.btn_watch_ad) }

    /**
     * Expects at least seven bonuses: indices 0 to 6 go to day1 through day7, fewer entries throw
     * an index error, any entry that is not a LoginBonus throws a cast error, and entries past the
     * seventh are ignored.
     */
    override fun bindOverview(overview: LoginBonusOverview) {
        descriptionView.text = overview.description
        stampDay1.bonus = overview.bonuses[0] as LoginBonus
        stampDay2.bonus = overview.bonuses[1] as LoginBonus
        stampDay3.bonus = overview.bonuses[2] as LoginBonus
        stampDay4.bonus = overview.bonuses[3] as LoginBonus
        stampDay5.bonus = overview.bonuses[4] as LoginBonus
        stampDay6.bonus = overview.bonuses[5] as LoginBonus
        stampDay7.bonus = overview.bonuses[6] as LoginBonus
        // The reward number is passed as text into the format string, so an adCoinReward of 10
        // shows as "10" in the button label.
        watchAdView.text = getString(R.string.loginbonuspopup_button_playvideo, overview.adCoinReward.toString())
    }
}
