/*
 * Derives a HistoryType for an item detail from its purchase histories, using HistoryType's
 * companion extension.
 */
@file:JvmName("AuthenticItemDetailKt")

package jp.quatenex.linefortune.android.model.remote.authentic.item

import jp.quatenex.linefortune.android.model.card.zenbevia.detail.HistoryType

fun AuthenticItemDetail.toHistoryType(): HistoryType {
    return with(HistoryType) { histories.toHistoryType() }
}
