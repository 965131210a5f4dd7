/*
 * Renders an expert fortune-of-the-day result and routes taps by its type. Authentic results
 * reopen the fortune through ExpertFotdUtils, and horoscope results go to the birthday screen or
 * the daily result screen. The refresh action always reloads through ExpertFotdUtils.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertFortuneResultBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayType
import jp.quatenex.linefortune.android.page.home.birthday.BirthdayActivity
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ExpertFotdUtils

class ExpertFortuneResultViewHolder(parent: ViewGroup)
    : BaseViewHolder<ExpertFortuneOfTheDayResult, ExpertFortuneResultBinding>(inflateForParent(parent, R.layout.vh_expert_fortune_of_day_result)) {

    override fun bindItem() {
        binding.setClickListener({
            // The listener gets an untyped argument, so this cast throws if the layout passes
            // anything other than this result type.
            val result = it as ExpertFortuneOfTheDayResult
            when (result.type) {
                ExpertFortuneOfTheDayType.AUTHENTIC -> ExpertFotdUtils.showFotdWithProgressDialog(context, result)
                ExpertFortuneOfTheDayType.HOROSCOPE -> {
                    // When profileRequired is set, the birthday screen opens with the flag true
                    // instead of the result screen.
                    if (result.profileRequired) {
                        BirthdayActivity.startWithFlag(context, true)
                    } else {
                        DailyFortuneResultActivity.start(context)
                    }
                }
                else -> {}
            }
        })
        binding.setRefreshListener({ ExpertFotdUtils.showFotdWithProgressDialog(context, it as ExpertFortuneOfTheDayResult) })
        binding.setResult(item)
        binding.executePendingBindings()
    }
}
