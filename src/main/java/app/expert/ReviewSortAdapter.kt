/*
 * Shows every ReviewSortRule entry in enum order as a selectable row, and each position equals the
 * entry index. Tapping a row stores that rule in selectedRule, reports it through onSortSelected
 * and redraws all rows, so only the new choice shows as selected.
 */
package app.expert

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewSortDialogBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule

class ReviewSortAdapter(
    val onSortSelected: ((ReviewSortRule) -> Unit)? = null,
    selectedRuleValue: ReviewSortRule? = null
) : RecyclerView.Adapter<ReviewSortAdapter.ReviewSortViewHolder>() {

    companion object {
        @JvmStatic
        fun createWithSort(
            onSortSelected: ((ReviewSortRule) -> Unit)?,
            selectedRule: ReviewSortRule?
        ): ReviewSortAdapter =
                ReviewSortAdapter(onSortSelected, selectedRule)
    }

    /**
     * With no initial rule, the first entry is selected. Every assignment redraws the whole list
     * so the highlight moves.
     */
    var selectedRule: ReviewSortRule = selectedRuleValue ?: ReviewSortRule.entries.first()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun getItem(position: Int): ReviewSortRule = ReviewSortRule.entries[position]

    override fun getItemCount(): Int = ReviewSortRule.entries.size

    override fun onBindViewHolder(holder: ReviewSortViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewSortViewHolder {
        // The inflated binding is cast, so the layout must produce a ReviewSortDialogBinding or
        // this throws ClassCastException.
        val binding = parent.inflateBinding(R.layout.vh_review_sort) as ReviewSortDialogBinding
        return ReviewSortViewHolder(binding)
    }

    inner class ReviewSortViewHolder(private val binding: ReviewSortDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sort: ReviewSortRule) {
            binding.apply {
                setSortRule(sort)
                setSelected(selectedRule == sort)
                setSortListener { s ->
                    selectedRule = s as ReviewSortRule
                    onSortSelected?.invoke(selectedRule)
                    notifyDataSetChanged()
                }
                // Applies the bindings at once, so the row shows its rule and selection state
                // before it is laid out.
                executePendingBindings()
            }
        }
    }
}
