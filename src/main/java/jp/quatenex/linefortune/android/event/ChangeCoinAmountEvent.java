package jp.quatenex.linefortune.android.event;

/**
 * コイン所持量の変更を通知するイベントクラス。
 */
public class ChangeCoinAmountEvent {
}
