/*
 * Two unread flags, one for counseling answers and one for message box items.
 */
package jp.quatenex.linefortune.android.model.remote.badge

data class MyBadge(
    val unreadCounselingAnswer: Boolean,
    val unreadMessageBoxItem: Boolean
)
