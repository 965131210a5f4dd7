/*
 * Event reporting a tap on a friend in the share target list, carrying the friend and the
 * selection flag given at construction. Neither value changes afterwards, since the class has no
 * setters.
 */
package jp.quatenex.linefortune.android.event;

import jp.quatenex.linefortune.android.model.LFFriend;

/**
 * ShareTargetの選択を通知するイベントクラス。
 */
public class ShareTargetClickEvent {
    private LFFriend friend;
    private boolean selected;

    /**
     * コンストラクタ
     *
     * @param friend タップした友達情報
     * @param status 選択状態
     */
    public ShareTargetClickEvent(LFFriend friend, boolean status) {
        this.friend = friend;
        this.selected = status;
    }

    /**
     * 友達情報を返す
     *
     * @return 友達情報
     */
    public final LFFriend getFriend() {
        return friend;
    }

    /**
     * 選択状態を返す
     *
     * @return 選択状態
     */
    public final boolean isSelected() {
        return selected;
    }
}
