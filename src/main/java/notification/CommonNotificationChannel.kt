/*
 * Declares the app-wide notification channels: each constant passes a string resource id as its
 * channel number and uses its own constant name as its channel id.
 */
package notification

import app.notification.NumberedChannelDefinition
import jp.quatenex.linefortune.android.R

/**
 * アプリ共通の通知チャンネル。チャンネルIDには定数名を使う
 */
enum class CommonNotificationChannel(override val channelNumber: Int) : NumberedChannelDefinition {
    DEFAULT(R.string.common_notification_default);

    override val channelId: String = name
}
