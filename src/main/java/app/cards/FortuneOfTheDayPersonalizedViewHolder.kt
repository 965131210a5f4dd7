/*
 * Binds a FortuneOfTheDayCard into the personalized today-fortune layout through its card
 * variable, evaluating the bindings at once so a reused row reflects the new card.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.FortuneOfTheDayBinding2
import app.ui.dimen.forBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard

class FortuneOfTheDayPersonalizedViewHolder constructor(
    parent: ViewGroup
) : BaseViewHolder<FortuneOfTheDayCard, FortuneOfTheDayBinding2>(
    parent.forBinding(R.layout.vh_today_fortune_personalized)
) {

    override fun bindItem() {
        binding.apply {
            setCard(item)
            executePendingBindings()
        }
    }
}
