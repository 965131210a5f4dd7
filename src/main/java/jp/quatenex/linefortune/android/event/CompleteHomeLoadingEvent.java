package jp.quatenex.linefortune.android.event;

/**
 * ホーム画面の各ビューの表示が全て完了したことを通知するイベントクラス。
 */
public class CompleteHomeLoadingEvent {
}
