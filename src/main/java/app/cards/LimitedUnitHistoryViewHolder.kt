/*
 * Shows one limited unit offer in a list that mixes several feed item types. The holder finds the
 * position of the first history item, tags that row, and badges it. It also badges any row whose
 * previous item is an offer created in a different month. The last row shows a discount.
 * Neighbouring items are read through the controller, which must be a MenuController whose items
 * are all TypedItems.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticUnitBaseBinding
import app.ui.dimen.DateFormatter
import app.ui.dimen.inflateForParent
import app.page.FeedItemType
import app.paging.TypedItem
import app.recyclerview.MenuController
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer

class LimitedUnitHistoryViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticUnitOffer, AuthenticUnitBaseBinding>(
    binding = inflateForParent(parent, R.layout.vh_limited_unit_item_history)
) {

    private fun findLimitedItemIndex(): Int {
        val adapter = (controller as MenuController).adapter
        for (i in 0 until adapter.itemCount) {
            if ((adapter.getItem(i) as TypedItem).type == FeedItemType.LIMITED_UNIT_HISTORY_ITEM) {
                return i
            }
        }
        // If no history item is found, position 0 is treated as the first one.
        return 0
    }

    /**
     * Found on first use, then kept for the holder's lifetime.
     */
    private val firstLimitedIndex: Int by lazy { findLimitedItemIndex() }

    private fun getLimitedIndex(): Int {
        return firstLimitedIndex
    }

    private fun isDateChanged(createdAt: Long): Boolean {
        if (getLimitedIndex() == adapterPosition) {
            return true
        }

        // Example: offers at positions 4 and 5 created in different months give row 5 a badge. A
        // neighbour that is not an offer gives no badge.
        val lastValue = ((controller as MenuController).adapter.getItem(adapterPosition - 1) as TypedItem).value
        return (lastValue as? AuthenticUnitOffer)?.let {
            !DateFormatter.isSameMonth(it.createdAt, createdAt)
        } ?: false
    }

    override fun onBind() {
        with(binding) {
            setShowTag(getLimitedIndex() == adapterPosition)
            setShowBadge(isDateChanged(item.createdAt))
            setOffer(item)
            setShowDiscount(adapterPosition == count - 1)
            executePendingBindings()
        }
    }

}
