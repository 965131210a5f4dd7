/*
 * Attaches dividers, adapters, scroll listeners and sort rules to a RecyclerView, ignoring null
 * arguments.
 */
package app.ui.dimen

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.expert.ReviewSortAdapter
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule

fun RecyclerView.addDivider(
    divider: Drawable,
    lastDivider: Boolean?
) {
    addDividerDecoration(
        divider,
        showLast = lastDivider ?: false
    )
}

fun RecyclerView.setBindingAdapter(
    data: BindingItem?
) : Unit = data?.let {
    // A non-null item replaces the adapter with one built by DiffFactory, then its items are
    // pushed in through applyBindingType.
    adapter = DiffFactory.createAdapter(it)
        ?.apply { applyBindingType(data) }
} ?: Unit

fun RecyclerView.addScrollListener(listener: RecyclerView.u_2?) {
    listener?.also { o(it) }
}

fun RecyclerView.setSortRule(rule: ReviewSortRule?) {
    if (rule == null) return
    (adapter as? ReviewSortAdapter)?.let { adapter ->
        adapter.selectedRule = rule
    }
}
