/*
 * Shows up to ten subscription targets of today's fortune as tabs and opens a daily fortune screen
 * when the tab callback fires.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.SubscribeTabsBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneSubscriptionsActivity

class SubscribeTodayViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<List<ExpertFortuneOfTheDaySubscribeTarget>, SubscribeTabsBinding>(
    inflateForParent(parent, R.layout.vh_subscribe_today_fortune)
) {

    companion object {}

    override fun bindItem() {
        with(binding) {
            // Only the first element of the callback's list decides the screen: a result opens the
            // daily fortune page, a plain item opens the subscriptions page, and any other type
            // does nothing.
            setTabViewModel {
                val one = ((it as? List<*>)?.first() as ExpertFortuneOfTheDaySubscribeTarget?)
                if (one is ExpertFortuneOfTheDayResult) {
                    DailyFortuneActivity.start(viewContext)
                } else if (one is ExpertFortuneOfTheDayItem) {
                    DailyFortuneSubscriptionsActivity.start(viewContext)
                }
            }
            // Caps the tabs at ten: 14 targets show the first 10, while 3 show all 3.
            setSubscribeTargets(item.subList(0, item.size.coerceAtMost(10)))
            executePendingBindings()
        }
    }

}
