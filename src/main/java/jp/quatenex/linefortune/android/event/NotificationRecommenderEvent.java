package jp.quatenex.linefortune.android.event;

/**
 * 通知推薦用イベントクラス
 */
public class NotificationRecommenderEvent {
}
