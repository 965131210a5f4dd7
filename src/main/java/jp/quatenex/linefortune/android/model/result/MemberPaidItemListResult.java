/*
 * Serializable page of LFPaidItem items in paid_items with a pager; both fields are public and may
 * be null.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFPaidItem;

public class MemberPaidItemListResult implements Serializable {
    
    private static final long serialVersionUID = -6035450514781933787L;
    public List<LFPaidItem> paid_items;
    public LFPager pager;
}
