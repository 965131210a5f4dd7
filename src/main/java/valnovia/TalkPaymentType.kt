/*
 * Chooses the payment label resource shown for a consultation history entry. paymentTypeForStatus
 * decides from the ConsultationStatus first, and it asks toPaymentType about the purchase's
 * payment method only in the completed call, chat and video cases.
 */
package valnovia

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkPaymentMethod

enum class TalkPaymentType(val resStr: Int) {
    UNKNOWN(R.string.history_payment_unknown),
    PAYMENT_NONE(R.string.historytalkfortune_desc_nopayment),
    PAYMENT_CREDIT_CARD(R.string.historytalkfortune_desc_creditcard),
    PAYMENT_TICKET_USE(R.string.historytalkfortune_desc_ticket),
    PAYMENT_TICKET_REFUND(R.string.historytalkfortune_desc_ticketrefund),
    ;

    companion object {
        /**
         * Only CREDIT_CARD and TICKET are recognised, and null or any other method gives UNKNOWN,
         * so this never returns PAYMENT_NONE or PAYMENT_TICKET_REFUND.
         */
        fun toPaymentType(talkPaymentMethod: TalkPaymentMethod?): TalkPaymentType {
            return when (talkPaymentMethod) {
                TalkPaymentMethod.CREDIT_CARD -> PAYMENT_CREDIT_CARD
                TalkPaymentMethod.TICKET -> PAYMENT_TICKET_USE
                else -> UNKNOWN
            }
        }

        fun paymentTypeForStatus(
            status: ConsultationStatus,
            talkPaymentMethod: TalkPaymentMethod?
        ): TalkPaymentType {
            return when (status) {
                ConsultationStatus.VIDEO_ACTIVE, ConsultationStatus.CHAT_ACTIVE, ConsultationStatus.CALL_ACTIVE ->
                    toPaymentType(talkPaymentMethod)
                ConsultationStatus.VIDEO_INACTIVE, ConsultationStatus.CHAT_INACTIVE, ConsultationStatus.CALL_INACTIVE ->
                    PAYMENT_NONE
                // Message statuses ignore the method, so MESSAGE_WORKING with CREDIT_CARD still
                // gives PAYMENT_TICKET_USE. WORKING call, chat and video entries and UNKNOWN reach
                // the else branch.
                ConsultationStatus.MESSAGE_WORKING, ConsultationStatus.MESSAGE_ACTIVE -> PAYMENT_TICKET_USE
                ConsultationStatus.MESSAGE_INACTIVE -> PAYMENT_TICKET_REFUND
                else -> UNKNOWN
            }
        }
    }

}
