/*
 * Builds the localized payment line for a purchase. A TalkPaymentType is picked from the
 * purchase's consultation status and payment method, and that type's string resource is then
 * formatted with the amount, grade name or ticket count.
 */
@file:JvmName("TalkItemPurchaseKt")

package jp.quatenex.linefortune.android.model.remote.talk.purchase

import android.content.Context
import valnovia.ConsultationStatus
import valnovia.TalkPaymentType

fun TalkItemPurchase.paymentString(context: Context): String {
    with(
        TalkPaymentType.paymentTypeForStatus(
            ConsultationStatus.fromPurchase(this),
            paymentMethod
        )
    ) {
        val expertGrade = context.getString(grade.nameResId)
        // Credit card takes the amount; ticket use and refund take the grade name and then the
        // ticket count; any other type uses its string without arguments.
        return when (this) {
            TalkPaymentType.PAYMENT_CREDIT_CARD -> context.getString(this.resStr, amount)
            TalkPaymentType.PAYMENT_TICKET_USE -> context.getString(this.resStr, expertGrade, usedTicketCount)
            TalkPaymentType.PAYMENT_TICKET_REFUND -> context.getString(this.resStr, expertGrade, usedTicketCount)
            else -> context.getString(this.resStr)
        }
    }
}
