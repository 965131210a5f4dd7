/*
 * Availability states for an authentic item: ENABLED or DISABLED_NOT_OWNING_LIMITED_MENU.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

enum class AuthenticItemStatus {
    ENABLED,
    DISABLED_NOT_OWNING_LIMITED_MENU
}
