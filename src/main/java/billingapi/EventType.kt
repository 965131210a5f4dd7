package billingapi

/** The step of the purchase a [BillingEvent] reports on. */
enum class EventType { PREPARE, PURCHASE_RESPONSE, PURCHASE_CONFIRM }
