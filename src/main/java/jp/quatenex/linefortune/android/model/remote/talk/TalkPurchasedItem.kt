/*
 * Marker type for talk purchases that adds nothing to PurchasedItem.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.model.remote.PurchasedItem

interface TalkPurchasedItem : PurchasedItem
