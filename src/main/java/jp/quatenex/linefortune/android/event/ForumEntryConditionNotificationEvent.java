package jp.quatenex.linefortune.android.event;

/**
 * フォーラム入場条件を通知する為のイベントクラス。
 */
public class ForumEntryConditionNotificationEvent {
}
