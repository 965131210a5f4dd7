/*
 * The older stored form of a profile entry, with the same fields as TargetProfileItem.
 * LocalTargetProfileListManager.migrateLegacyList reads stored lists of it and builds a
 * TargetProfileItem from each entry's param, dropping the selected and checked flags.
 */
package jp.quatenex.linefortune.android;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFMemberParam;

public class LegacyTargetProfileItem implements Serializable {
    /**
     * This value must match the one used when the stored objects were written, or Java
     * serialization cannot read them.
     */
    private static final long serialVersionUID = -2206743161770177615L;

    private LFMemberParam param;
    private boolean selected;    // 選択状態の目印
    private boolean checked;     // チェック状態の目印

    private LegacyTargetProfileItem() {
    }

    /**
     * New items start neither selected nor checked, matching TargetProfileItem.
     */
    public LegacyTargetProfileItem(LFMemberParam param) {
        this.param = param;
        selected = false;
        checked = false;
    }

    // Getter,Setter
    public LFMemberParam getParam() {
        return param;
    }

    public void setParam(LFMemberParam param) {
        this.param = param;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

}
