package app.billing3

/**
 * The order data carried in a purchase's obfuscated profile id ("orderId|paymentType|consumable|userData"),
 * so a purchase found later on the store can still be confirmed against its order.
 */
class ProfileId private constructor(
    val orderId: String?,
    val paymentType: String,
    val isConsumable: Boolean,
    val userData: String,
) {
    class Builder(private val orderId: String) {
        private var paymentType = ""
        private var consumable = false
        private var userData = ""

        fun setPaymentType(type: String) = apply { paymentType = type }
        fun setConsumable(consumable: Boolean) = apply { this.consumable = consumable }
        fun setUserData(data: String) = apply { userData = data }
        fun build(): String = listOf(orderId, paymentType, if (consumable) "1" else "0", userData).joinToString(SEP)
    }

    companion object {
        private const val SEP = "|"

        fun builder(orderId: String) = Builder(orderId)

        /** A missing or foreign id gives no order id, so the purchase is not confirmed. */
        fun parse(value: String?): ProfileId {
            val parts = value?.split(SEP, limit = 4)
            if (parts == null || parts.size < 4 || parts[0].isEmpty()) return ProfileId(null, "", false, "")
            return ProfileId(parts[0], parts[1], parts[2] == "1", parts[3])
        }
    }
}
