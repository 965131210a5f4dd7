/*
 * Turns a purchase's counseling channel and purchase status into one display state, each carrying
 * a status string, a status colour and a date-label string resource. fromPurchase reads channel
 * and status from the purchase and hands them to fromChannel, which picks the per-channel mapper.
 * That mapper sends DONE, REQUESTED and CANCELED to the channel's ACTIVE, WORKING and INACTIVE
 * entry, and any null or other value at either step ends in UNKNOWN. getStatusText and
 * TalkPaymentType.paymentTypeForStatus switch on the resulting entry.
 */
package valnovia

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchaseStatus

/**
 * All three properties are Android resource ids, and the annotations let lint check that string
 * and colour ids are not mixed up.
 */
enum class ConsultationStatus(
    @get:StringRes
    val statusRes: Int,
    @get:ColorRes
    val statusColorRes: Int,
    @get:StringRes
    val dateLabelRes: Int,
) {
    /**
     * Fallback for a null or unmatched channel or status; both text resources are value_empty, and
     * getStatusText returns an empty string for it.
     */
    UNKNOWN(
        statusRes = R.string.value_empty,
        statusColorRes = R.color.warm_grey_two,
        dateLabelRes = R.string.value_empty,
    ),
    CHAT_ACTIVE(
        statusRes = R.string.historytalkfortune_desc_doneconsultation,
        statusColorRes = R.color.warm_grey_two,
        dateLabelRes = R.string.historytalkfortune_subtitle_consultationdate
    ),
    /**
     * Requested chat, call and video share this shape: empty status and date label with the purple
     * colour, and getStatusText gives them no date text.
     */
    CHAT_WORKING(
        statusRes = R.string.value_empty,
        statusColorRes = R.color.uiPurple,
        dateLabelRes = R.string.value_empty
    ),
    CHAT_INACTIVE(
        statusRes = R.string.common_desc_cancel,
        statusColorRes = R.color.coral_pink,
        dateLabelRes = R.string.historytalkfortune_subtitle_canceldate
    ),
    CALL_ACTIVE(
        statusRes = R.string.historytalkfortune_desc_doneconsultation,
        statusColorRes = R.color.warm_grey_two,
        dateLabelRes = R.string.historytalkfortune_subtitle_consultationdate
    ),
    CALL_WORKING(
        statusRes = R.string.value_empty,
        statusColorRes = R.color.uiPurple,
        dateLabelRes = R.string.value_empty
    ),
    CALL_INACTIVE(
        statusRes = R.string.common_desc_cancel,
        statusColorRes = R.color.coral_pink,
        dateLabelRes = R.string.historytalkfortune_subtitle_canceldate
    ),
    /**
     * Unlike the other ACTIVE entries, the date label is the reply date, matching getStatusText,
     * which formats only responseDate here and returns an empty string when it is null.
     */
    MESSAGE_ACTIVE(
        statusRes = R.string.historytalkfortune_desc_doneconsultation,
        statusColorRes = R.color.warm_grey_two,
        dateLabelRes = R.string.historytalkfortune_subtitle_replydate
    ),
    /**
     * The only WORKING entry with visible text: an ongoing status and a consultation-date label,
     * paired with getStatusText formatting consultDate alone.
     */
    MESSAGE_WORKING(
        statusRes = R.string.historytalkfortune_desc_ongoing,
        statusColorRes = R.color.uiPurple,
        dateLabelRes = R.string.historytalkfortune_subtitle_consultationdate
    ),
    MESSAGE_INACTIVE(
        statusRes = R.string.common_desc_cancel,
        statusColorRes = R.color.coral_pink,
        dateLabelRes = R.string.historytalkfortune_subtitle_canceldate
    ),
    VIDEO_ACTIVE(
        statusRes = R.string.historytalkfortune_desc_doneconsultation,
        statusColorRes = R.color.warm_grey_two,
        dateLabelRes = R.string.historytalkfortune_subtitle_consultationdate
    ),
    VIDEO_WORKING(
        statusRes = R.string.value_empty,
        statusColorRes = R.color.uiPurple,
        dateLabelRes = R.string.value_empty
    ),
    VIDEO_INACTIVE(
        statusRes = R.string.common_desc_cancel,
        statusColorRes = R.color.coral_pink,
        dateLabelRes = R.string.historytalkfortune_subtitle_canceldate
    ),
    /**
     * The semicolon ends the entry list and is required because the companion object follows.
     */
    ;

    companion object {
        /**
         * A null status, or any status other than these three, goes to UNKNOWN rather than to a
         * CALL entry.
         */
        fun fromCallStatus(status: TalkItemPurchaseStatus?): ConsultationStatus = when (status) {
            TalkItemPurchaseStatus.DONE -> CALL_ACTIVE
            TalkItemPurchaseStatus.REQUESTED -> CALL_WORKING
            TalkItemPurchaseStatus.CANCELED -> CALL_INACTIVE
            else -> UNKNOWN
        }

        fun fromChatStatus(status: TalkItemPurchaseStatus?): ConsultationStatus = when (status) {
            TalkItemPurchaseStatus.DONE -> CHAT_ACTIVE
            TalkItemPurchaseStatus.REQUESTED -> CHAT_WORKING
            TalkItemPurchaseStatus.CANCELED -> CHAT_INACTIVE
            else -> UNKNOWN
        }

        fun fromMessageStatus(status: TalkItemPurchaseStatus?): ConsultationStatus =
            when (status) {
                TalkItemPurchaseStatus.DONE -> MESSAGE_ACTIVE
                TalkItemPurchaseStatus.REQUESTED -> MESSAGE_WORKING
                TalkItemPurchaseStatus.CANCELED -> MESSAGE_INACTIVE
                else -> UNKNOWN
            }

        fun fromVideoStatus(status: TalkItemPurchaseStatus?): ConsultationStatus =
            when (status) {
                TalkItemPurchaseStatus.DONE -> VIDEO_ACTIVE
                TalkItemPurchaseStatus.REQUESTED -> VIDEO_WORKING
                TalkItemPurchaseStatus.CANCELED -> VIDEO_INACTIVE
                else -> UNKNOWN
            }

        /**
         * Example: channel CALL with status CANCELED goes to fromCallStatus and yields
         * CALL_INACTIVE, while a null channel yields UNKNOWN whatever the status is.
         */
        fun fromChannel(
            channel: CounselingChannel?,
            status: TalkItemPurchaseStatus?
        ): ConsultationStatus = when (channel) {
            CounselingChannel.CHAT -> fromChatStatus(status)
            CounselingChannel.CALL -> fromCallStatus(status)
            CounselingChannel.MESSAGE -> fromMessageStatus(status)
            CounselingChannel.VIDEO -> fromVideoStatus(status)
            else -> UNKNOWN
        }

        /**
         * JvmStatic lets Java callers write ConsultationStatus.fromPurchase(purchase) without
         * going through Companion.
         */
        @JvmStatic
        fun fromPurchase(purchase: TalkItemPurchase): ConsultationStatus =
            fromChannel(purchase.channel, purchase.status)
    }

}
