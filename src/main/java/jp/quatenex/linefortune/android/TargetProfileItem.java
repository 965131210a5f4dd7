/*
 * One serializable stored profile: member parameters plus selected and checked flags.
 * LocalTargetProfileListManager keeps at most one of each flag true by clearing all of them before
 * setting one.
 */
package jp.quatenex.linefortune.android;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFMemberParam;

public class TargetProfileItem implements Serializable {
    /**
     * Java serialization rejects stored objects whose serialVersionUID differs, so changing this
     * value makes saved lists unreadable.
     */
    private static final long serialVersionUID = -2206743161770177615L;

    private LFMemberParam param;
    private boolean selected;    // 選択状態の目印
    private boolean checked;     // チェック状態の目印

    private TargetProfileItem() {
    }

    /**
     * New items start neither selected nor checked.
     */
    public TargetProfileItem(LFMemberParam param) {
        this.param = param;
        selected = false;
        checked = false;
    }

    public final LFMemberParam getParam() {
        return param;
    }

    public final void setParam(LFMemberParam param) {
        this.param = param;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isChecked() {
        return checked;
    }
}
