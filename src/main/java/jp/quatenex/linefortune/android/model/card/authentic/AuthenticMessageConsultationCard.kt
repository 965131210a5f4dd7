/*
 * Top card that carries one TargetScreen and passes it on as the payload of its TypedItem.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import app.paging.TypedItem

/**
 * As a data class, two cards with equal targetScreen values compare equal.
 */
data class AuthenticMessageConsultationCard(
    val targetScreen: TargetScreen
) : TopCard {

    override val viewType: FeedItemType
        get() = FeedItemType.AUTHENTIC_ITEM_MESSAGE_CONSULTATION_CARD

    /**
     * Readers of this item can branch on ZenbeviaDetail or ZenbeviaResult and use its categoryId.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, targetScreen)
}
