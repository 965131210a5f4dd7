/*
 * Attaches dividers, adapters, scroll listeners and sort rules to a RecyclerView, ignoring null
 * arguments.
 */
@file:JvmName("RecyclerBindingAdapters")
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

@JvmName("setItems")
fun RecyclerView.setBindingAdapter(
    data: BindingItem?
) : Unit = data?.let {
    // A non-null item replaces the adapter with one built by DiffFactory, then its items are
    // pushed in through applyBindingType.
    adapter = createAdapter(it)
        ?.apply { applyBindingType(data) }
} ?: Unit

@JvmName("setScrollListener")
fun RecyclerView.addScrollListener(listener: RecyclerView.OnScrollListener?) {
    listener?.also { addOnScrollListener(it) }
}

@JvmName("setSelectedRule")
fun RecyclerView.setSortRule(rule: ReviewSortRule?) {
    if (rule == null) return
    (adapter as? ReviewSortAdapter)?.let { adapter ->
        adapter.selectedRule = rule
    }
}

// The names the generated bindings call these adapters by.
fun RecyclerView.setDivider(divider: Drawable, lastDivider: Boolean?) = addDivider(divider, lastDivider)
fun RecyclerView.bindDivider(divider: Drawable, lastDivider: Boolean?) = addDivider(divider, lastDivider)
fun RecyclerView.talkExpertDivider(divider: Drawable, lastDivider: Boolean?) = addDivider(divider, lastDivider)
fun RecyclerView.bindScrollListener(listener: RecyclerView.OnScrollListener?) = addScrollListener(listener)
