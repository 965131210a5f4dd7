/*
 * Flattens binding items into lists of TypedItem, each pairing a view type with the data it
 * renders, for the ListController that createAdapter builds. The group and feed lists start with a
 * header entry, and the history list is shaped by its collapse state.
 */
package app.ui.dimen

import app.paging.TypedItem
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType
import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType.Companion.toHistoryType
import app.ui.dimen.BindingItem.BindingAuthenticExpertPromotion
import app.ui.dimen.BindingItem.BindingBannerUnitCard
import app.ui.dimen.BindingItem.BindingExpertDetailProfileContent
import app.ui.dimen.BindingItem.BindingHistoryCard
import app.ui.dimen.BindingItem.BindingMissionRewardItem

/**
 * The header entry comes first, then one entry per item; this throws when items or any element is
 * null.
 */
fun toPairsFromGroup(item: BindingAuthenticExpertPromotion): List<TypedItem> {
    val result = mutableListOf(TypedItem(item.expertType, item.item))
    val list: List<TypedItem> = item.items!!.map { TypedItem(item.itemType, it!!) }
    result.addAll(list)
    return result
}

fun toPairsFromFeed(item: BindingBannerUnitCard): List<TypedItem> {
    val result = mutableListOf(TypedItem(item.bannerType, item.item))
    val list: List<TypedItem> = item.items!!.map { TypedItem(item.itemType, it!!) }
    result.addAll(list)
    return result
}

/**
 * Each section supplies its own view type, unlike the other mappers, which use the parent's
 * itemType; null items give an empty list.
 */
fun toPairsFromSections(item: BindingExpertDetailProfileContent): List<TypedItem> {
    val result = mutableListOf<TypedItem>()
    if (item.items == null) return result
    val list: List<TypedItem> = item.items!!.map { TypedItem(it.itemType, it) }
    result.addAll(list)
    return result
}

/**
 * HISTORY_TYPE keeps only the first item. The collapsed form is one entry that holds the whole
 * list. The expanded form is one entry per item, then a footer that holds the whole list. Any
 * other history type yields an empty list.
 */
fun toPairsFromHistory(item: BindingHistoryCard): List<TypedItem> {
    val result = mutableListOf<TypedItem>()
    when (item.items.toHistoryType(item.collapsed)) {
        HistoryType.HISTORY_TYPE -> {
            result.add(TypedItem(item.itemType, item.items!!.first()))
        }
        HistoryType.HISTORY_REGULAR_COLLAPSED_TYPE -> {
            result.add(TypedItem(item.collapsedType, item.items))
        }
        HistoryType.HISTORY_REGULAR_EXPANDED_TYPE -> {
            val list: List<TypedItem> = item.items!!.map { TypedItem(item.itemType, it!!) }
            result.addAll(list)
            result.add(TypedItem(item.footerType, item.items))
        }
        else -> {}
    }
    return result
}

fun toPairsFromRewards(item: BindingMissionRewardItem): List<TypedItem> {
    val result = mutableListOf<TypedItem>()
    if (item.items == null) return result
    val list: List<TypedItem> = item.items!!.map { TypedItem(item.itemType, it!!) }
    result.addAll(list)
    return result
}

/**
 * This is the fallback for unlisted subtypes, and it throws when items, itemType or any element is
 * null.
 */
fun toPairsFromList(item: BindingItem): List<TypedItem> {
    val result = mutableListOf<TypedItem>()
    val list: List<TypedItem> = item.items!!.map { TypedItem(item.itemType!!, it!!) }
    result.addAll(list)
    return result
}
