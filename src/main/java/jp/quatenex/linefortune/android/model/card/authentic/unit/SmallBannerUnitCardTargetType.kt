/*
 * Kinds of target a small banner unit card can point to.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

enum class SmallBannerUnitCardTargetType {
    SERVICE_CODE,

    ITEM_CODE
}
