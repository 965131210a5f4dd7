/*
 * Card that offers a subscription to an expert's fortune of the day from a result screen. The
 * click listener bound into the layout opens a yes/no dialog, and yes runs onSubscribe, which
 * calls MyDao under a progress dialog. On success it posts a subscription update event, shows the
 * fortune and logs two analytics events. On failure it reacts only to an unmet profile
 * requirement, by opening the profile setting screen.
 */
package app.cards

import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.dao.MyDao
import app.databinding.ExpertFortuneDayItemBinding
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.toolbox.StringResolver
import app.ui.dimen.inflateForParent
import app.util2.runOnDefault
import app.widget.CoroutineProgressDialog
import app.widget.DialogBuilder
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.UnfulfilledFortuneOfTheDayRequirementException
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ExpertFotdUtils

class ResultExpertFotdViewHolder(parent: ViewGroup) :
    BaseViewHolder<ExpertFortuneOfTheDayItem, ExpertFortuneDayItemBinding>(
        inflateForParent(
            parent,
            R.layout.include_zenbevia_result_today_fortune_card
        )
    ) {

    /**
     * Built once per holder and reused on every bind. It always passes onSubscribe as the success
     * step, so the dialog's yes button leads straight to subscribing.
     */
    private val onSubscribeCallback: (ExpertFortuneOfTheDayItem) -> Unit =
        { subscribeWithCallback(it, this::onSubscribe) }

    override fun bindItem() {
        binding.setItem(item)
        binding.setClickListener(onSubscribeCallback)
        binding.executePendingBindings()
    }

    private fun subscribeWithCallback(
        item: ExpertFortuneOfTheDayItem,
        onSuccess: ((ExpertFortuneOfTheDayItem) -> Unit)
    ) {
        // The message puts the item's title into the subscribe prompt; no action is set here for
        // the no button.
        val releaseDialog = DialogBuilder.Builder()
            .setIcon(0, 0, R.drawable.ic_free, 0)
            .setTitlePadding(
                StringResolver.getDimension(R.dimen.zenbevia_result_today_fortune_title_drawable_padding).toInt()
            ).setTitle(R.string.menuresultpopup_title_dailyfortune)
            .setMessage(
                viewContext.getString(
                    R.string.menuresultpopup_desc_subscribemenu,
                    item.title
                )
            )
            .setNegativeText(R.string.common_desc_no)
            .setPositiveText(R.string.common_desc_yes)
            .setPositiveAction {
                onSuccess.invoke(item)
            }
        releaseDialog.show(viewContext)
    }

    private fun onSubscribe(item: ExpertFortuneOfTheDayItem) {
        // Inside onSuccess, the update event is posted before the fortune is shown and before
        // either analytics event is logged.
        CoroutineProgressDialog(viewContext)
            .executeTask(task = {
                MyDao.subscribeExpertFortuneOfTheDays(item)
            }, onSuccess = {
                DailyFortuneSubscriptionUpdateEvent(listOf(item)).post()
                runOnDefault {
                    ExpertFotdUtils.showFotdWithProgressDialog(viewContext, item)
                }
                Analytics.trackEvent(AnalyticsEvent.ADD_FAV_SERVICE)
                Analytics.trackEvent(AnalyticsEvent.ADD_DAILYFORTUNE)
            }, onError = {
                if (it is UnfulfilledFortuneOfTheDayRequirementException) {
                    // This callback handles only UnfulfilledFortuneOfTheDayRequirementException
                    // and does nothing for other errors; the profile screen gets the item with the
                    // flags true and false.
                    ZenbeviaProfileSettingActivity.startDayItem(viewContext, item, true, false)
                }
            })
    }
}
