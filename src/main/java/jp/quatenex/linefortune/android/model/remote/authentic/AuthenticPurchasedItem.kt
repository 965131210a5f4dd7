/*
 * Purchased item that also reports its AuthenticItemType, which may be null.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.PurchasedItem

interface AuthenticPurchasedItem: PurchasedItem {

    val type : AuthenticItemType?

}
