/*
 * Binds a card of message talk experts along with a category, preferring the one given at
 * construction and otherwise the category selected in a TalkCategoryViewModel from the holder's
 * helper.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertsCardBinding
import app.talk.TalkCategoryViewModel
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard
import jp.quatenex.linefortune.android.model.remote.Category

class TalkExpertsHolder(parent: ViewGroup, private val category: Category? = null) :
    BaseViewHolder<MessageTalkExpertsCard, ExpertsCardBinding>(
        BindingInflater.inflate(parent, R.layout.vh_message_talk_experts)
    ) {

    private val categoryViewModel by lazy {
        lifecycleHelper?.viewModel as? TalkCategoryViewModel
    }

    private fun getCategory(): Category? {
        // Read on each bind, so a changed selection shows on the next rebind; null when neither
        // source has one.
        return category ?: categoryViewModel?.selectedCategory?.get()
    }

    override fun bindItem() {
        binding.setExpertsCard(item)
        binding.setCategory(getCategory())
        binding.executePendingBindings()
    }
}
