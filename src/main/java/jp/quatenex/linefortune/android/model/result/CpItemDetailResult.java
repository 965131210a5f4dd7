/*
 * One item's detail plus a list of other items.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItem;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;

public class CpItemDetailResult {
    public LFCpItem item;
    public List<LFCpItemMinimum> other_items;

    /**
     * False when other_items is null or empty; true as soon as it has at least one entry.
     */
    public boolean hasOtherMenus() {
        return other_items != null && !other_items.isEmpty();
    }
}
