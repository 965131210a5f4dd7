/*
 * Serializable page of paid items with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFPaidItem;

public class CpItemPaidItemListResult implements Serializable {
    /**
     * Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 6764734128088809917L;
    public List<LFPaidItem> paid_items;
    public LFPager pager;
}
