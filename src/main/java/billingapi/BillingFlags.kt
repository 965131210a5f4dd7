package billingapi

/** Test switches that force a failure at one step of the purchase; all off unless a test sets them. */
object BillingFlags {
    @Volatile var launchFail = false
    @Volatile var confirmFail = false
    @Volatile var consumeFail = false

    fun isLaunchFail() = launchFail
    fun isConfirmFail() = confirmFail
    fun isConsumeFail() = consumeFail
}
