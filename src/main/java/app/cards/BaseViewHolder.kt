/*
 * Base holder that pairs a RecyclerView row with a data-binding layout and skips repeat binds of
 * the same item. onBind asks consumeFirstBind whether the item differs from the one last seen, and
 * only then runs bindItem. By default bindItem sets binding variable 16 to the item and flushes it
 * at once. Subclasses override bindItem to use their own bindings, or override onBind to bind
 * every time.
 */
package app.cards

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.recyclerview.RvViewHolder
import app.ui.dimen.inflateForParent
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

abstract class BaseViewHolder<ITEM, VDB : ViewDataBinding>(
        val binding: VDB,
        isHorizontalItem: Boolean = false
) : RvViewHolder<ITEM>(binding.root, isHorizontalItem) {

    constructor(parent: ViewGroup, @LayoutRes layoutRes: Int, isHorizontal: Boolean) : this(
            inflateForParent(parent, layoutRes), isHorizontal
    )

    private val firstBind = AtomicBoolean(true)

    private val lastItem = AtomicReference<ITEM>(null)

    private fun markChangedItem() {
        val prev = lastItem.getAndSet(item)
        // The check uses != (equals), so an equal but different object counts as unchanged and is
        // not bound again.
        if (prev != item) {
            firstBind.set(true)
        }
    }

    // True only on the first bind after the item changed.
    private fun consumeFirstBind(): Boolean {
        markChangedItem()
        return firstBind.getAndSet(false)
    }

    private fun bindDefault() {
        binding.setVariable(16, item)
        binding.executePendingBindings()
    }

    override fun onBind() {
        if (!consumeFirstBind()) return
        bindItem()
    }

    open fun bindItem() {
        bindDefault()
    }
}
