/*
 * A header row with no data of its own: the Unit item is ignored and bind only flushes pending
 * bindings, so everything shown comes from the layout.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ViewOnlyBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R

class DailyFortuneSubscriptionHeaderViewHolder(parent: ViewGroup)
    : BaseViewHolder<Unit, ViewOnlyBinding>(
    binding = inflateForParent(parent, R.layout.vh_daily_fortune_subscription_header)
) {

    override fun onBind() {
        with(binding) {
            executePendingBindings()
        }
    }

}
