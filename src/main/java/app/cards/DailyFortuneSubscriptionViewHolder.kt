/*
 * Shows one expert's fortune of the day with a subscribe toggle whose state lives in the
 * DailyFortuneViewModel's item store, not in the row. On bind, the row is expanded when the store
 * reports the item as selected. The layout's listener writes the new choice to the store, reads it
 * back, and sets the expansion from the store's answer. Without a helper, or with a view model of
 * another type, the store is null and the row stays collapsed.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertFortuneBinding
import app.edit.Selectable
import app.ui.dimen.inflateForParent
import daily.fortune.DailyFortuneViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem

class DailyFortuneSubscriptionViewHolder(parent: ViewGroup)
    : BaseViewHolder<ExpertFortuneOfTheDayItem, ExpertFortuneBinding>(
    binding = inflateForParent(parent, R.layout.vh_daily_fortune_subscription)
) {

    private val subscriptionViewModelLazy by lazy { (lifecycleHelper?.viewModel as? DailyFortuneViewModel) }

    private fun getSubscriptionViewModel(): DailyFortuneViewModel? = subscriptionViewModelLazy

    private fun getItemsStore(): Selectable<ExpertFortuneOfTheDayItem>? = itemsStoreLazy

    private val itemsStoreLazy by lazy { getSubscriptionViewModel()?.itemStore }

    override fun onBind() {
        with(binding) {
            setFortuneOfTheDay(item)
            setExpanded(itemsStoreLazy?.isSelected(item) ?: false)
            setListener { t, u ->
                val item = t as? ExpertFortuneOfTheDayItem
                // The second argument must be a Boolean, or this cast throws. A first argument of
                // another type is passed on as null.
                getItemsStore()?.setSelected(item, u as Boolean)

                // Reading the state back, instead of reusing u, makes the expansion follow what
                // the store now holds.
                val selected = getItemsStore()?.isSelected(item) ?: false
                setExpanded(selected)

                // The event is logged only when the item ends up selected.
                if (selected)
                    Analytics.trackEvent(AnalyticsEvent.ADD_DAILYFORTUNE)
            }
            executePendingBindings()
        }
    }

}
