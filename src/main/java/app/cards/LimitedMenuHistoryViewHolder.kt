/*
 * Row of the limited menu history that marks the first history entry as current and shows a date
 * header when the month changes from the row above. It finds the adapter position of that first
 * entry once, then compares each row's position, and the offer in the row above, against it.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.AuthenticOfferBinding
import app.page.FeedItemType
import app.recyclerview.MenuController
import app.ui.dimen.inflateForParent
import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer

class LimitedMenuHistoryViewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticItemOffer, AuthenticOfferBinding>(
        inflateForParent(parent, R.layout.vh_limited_menu_item_history)
    ) {

    /**
     * Cached for the holder's lifetime, so it keeps the position found on first use even if the
     * list changes later; it is 0 when no history item is found.
     */
    private val historyIndex by lazy { resolveHistoryIndex() }

    /**
     * Requires a MenuController; any other controller makes the cast throw.
     */
    private fun resolveHistoryIndex(): Int = findHistoryItemIndex(controller as MenuController)

    private fun findHistoryItemIndex(controller: MenuController): Int {
        (0..controller.adapter.itemCount).forEach { index ->
            if (controller.adapter.getItem(index).type == FeedItemType.LIMITED_MENU_HISTORY_ITEM) {
                return index
            }
        }
        return 0
    }

    override fun onBind() {
        binding.setCurrent(historyIndex == adapterPosition)
        binding.setShowDate(isDifferentDateFrom(item.createdAt))
        binding.setItem(item)
        binding.setLast(adapterPosition == count - 1)
        binding.executePendingBindings()
    }

    /**
     * Example: history offers at positions 3 (January), 4 (January) and 5 (February) give
     * historyIndex 3, so rows 3 and 5 show a date and row 4 does not. When the row above does not
     * hold an AuthenticItemOffer, no date is shown.
     */
    private fun isDifferentDateFrom(createdAt: Long): Boolean {
        var isDifferent = false
        if (historyIndex == adapterPosition) {
            isDifferent = true
        } else {
            val prevItem = (controller as MenuController).adapter.getItem(adapterPosition - 1).value as? AuthenticItemOffer
            if (prevItem != null) {
                val diff = !DateFormatter.isSameMonth(prevItem.createdAt, createdAt)
                isDifferent = diff
            }
        }
        return isDifferent
    }
}
