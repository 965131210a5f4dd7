/*
 * Gives each kind of notification a fixed, distinct integer notification id.
 */
package notification

enum class NotificationType(val notificationId: Int) {
    FORTUNE_OF_THE_DAY(1),
    PENDING_PURCHASE_COMPLETE(2)
}
