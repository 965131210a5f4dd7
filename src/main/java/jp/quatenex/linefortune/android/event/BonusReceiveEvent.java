/*
 * Event carrying the list of received bonuses to subscribers; the list passed to the constructor
 * is stored and returned as the same reference.
 */
package jp.quatenex.linefortune.android.event;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFBonus;

public class BonusReceiveEvent {
    private List<LFBonus> bonuses;

    /**
     * コンストラクタ
     *
     * @param bonuses 獲得コインのリスト
     */
    public BonusReceiveEvent(List<LFBonus> bonuses) {
        this.bonuses = bonuses;
    }

    /**
     * 獲得コインのリストを返す
     *
     * @return 獲得コインのリスト
     */
    public final List<LFBonus> getBonuses() {
        return bonuses;
    }
}
