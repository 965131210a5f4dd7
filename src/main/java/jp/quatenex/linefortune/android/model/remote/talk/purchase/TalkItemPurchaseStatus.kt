/*
 * Lifecycle states of a purchase; reviewIsVisible needs DONE, which is also the field's default.
 */
package jp.quatenex.linefortune.android.model.remote.talk.purchase

enum class TalkItemPurchaseStatus {
    REQUESTED,
    DONE,
    CANCELED
}
