/*
 * Payment methods read from the settlementType key, each carrying a string resource ID;
 * paymentString combines the method with the status.
 */
package jp.quatenex.linefortune.android.model.remote.talk.purchase

import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

enum class TalkPaymentMethod(@StringRes val resStr: Int) {
    CREDIT_CARD(R.string.history_payment_grade_basic),
    TICKET(R.string.history_payment_grade_basic)
}
