/*
 * Binds a FortuneOfTheDayNullCard into the today-fortune layout through setNullCard, evaluating
 * the bindings immediately so a reused row does not show stale content.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BaseTodayFortuneNullBinding
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard

class TodayFortuneViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<FortuneOfTheDayNullCard, BaseTodayFortuneNullBinding>(
    parent.forBinding(R.layout.vh_today_fortune)
) {

    override fun bindItem() {
        binding.apply {
            setNullCard(item)
            executePendingBindings()
        }
    }
}
