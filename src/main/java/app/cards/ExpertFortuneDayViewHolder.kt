/*
 * Shows an expert's fortune-of-the-day item with a subscribe action. Subscribing runs the DAO call
 * under a CoroutineProgressDialog, then posts an update event, shows the fortune and logs two
 * analytics events. If the call fails for an unmet requirement, it opens profile settings for the
 * item instead.
 */
package app.cards

import android.view.ViewGroup
import app.dao.MyDao
import app.databinding.FortuneOfTheDayBinding3
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.util2.runOnDefault
import app.ui.dimen.inflateForParent
import app.widget.CoroutineProgressDialog
import analytics.Analytics
import analytics.AnalyticsEvent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ExpertFotdUtils

class ExpertFortuneDayViewHolder(parent: ViewGroup)
    : BaseViewHolder<ExpertFortuneOfTheDayItem, FortuneOfTheDayBinding3>(inflateForParent(parent, R.layout.vh_expert_fortune_of_day_item)) {

    override fun bindItem() {
        binding.setItem(item)
        // onSubscribe goes to the binding as a function reference, and the layout calls it with
        // the item to subscribe.
        binding.setDateText(::onSubscribe)
        binding.executePendingBindings()
    }

    private fun onSubscribe(item: ExpertFortuneOfTheDayItem) {
        CoroutineProgressDialog(context).executeTask({
            MyDao.subscribeExpertFortuneOfTheDays(item)
        }, {
            DailyFortuneSubscriptionUpdateEvent(listOf(item)).post()
            runOnDefault {
                ExpertFotdUtils.showFotdWithProgressDialog(context, item)
            }
            Analytics.trackEvent(AnalyticsEvent.ADD_FAV_SERVICE)
            Analytics.trackEvent(AnalyticsEvent.ADD_DAILYFORTUNE)
        }) {
            // Only this exception type is handled here, so any other failure leads to no
            // navigation.
            if (it is UnfulfilledFortuneOfTheDayRequirementException) {
                ZenbeviaProfileSettingActivity.startDayItem(context, item, true, false)
            }
        }
    }
}
