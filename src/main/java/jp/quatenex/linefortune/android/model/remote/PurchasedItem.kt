package jp.quatenex.linefortune.android.model.remote

/**
 * An item for user has bought this.
 */
interface PurchasedItem : Identifiable
