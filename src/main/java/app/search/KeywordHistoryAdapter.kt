/*
 * Shows the saved search keywords as a list. Tapping a label runs that keyword search through the
 * hosting SearchActivity's view model, and tapping the icon deletes the entry. Deletions change
 * the adapter's own keyword list in place and then publish that list to keywordHistory.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSearchKeywordBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.search.SearchActivity

class KeywordHistoryAdapter(val keywords: MutableList<String>) :
    RecyclerView.Adapter<KeywordHistoryAdapter.KeywordViewHolder>() {

    inner class KeywordViewHolder(private val vhBinding: BaseSearchKeywordBinding) :
        RecyclerView.ViewHolder(vhBinding.root) {
        /**
         * The context is cast to SearchActivity, so a holder fails on creation under any other
         * context.
         */
        val activity = vhBinding.root.context as SearchActivity
        fun bind(item: String) {
            vhBinding.label.text = item
            vhBinding.label.setOnClickListener {
                // The input is set before addKeywordToHistory because that method reads
                // keywordInput with !!. The state changes last.
                activity.viewModel.keywordInput.value = item
                activity.viewModel.addKeywordToHistory()
                activity.viewModel.viewState.value = SearchViewState.RESULT_KEYWORD
            }
            vhBinding.icon.setOnClickListener {
                // The position is NO_POSITION while a removal or layout is pending, and the guard
                // stops removeAt(-1).
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                keywords.removeAt(position)
                notifyItemRemoved(position)
                // Writing the list back lets observers and saveKeywordHistory see the removal.
                activity.viewModel.keywordHistory.value = keywords
            }
        }
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        holder.bind(keywords[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val vhb = BindingInflater.inflate<BaseSearchKeywordBinding>(parent, R.layout.vh_search_keyword_history_item)
        return KeywordViewHolder(vhb as BaseSearchKeywordBinding)
    }
}
