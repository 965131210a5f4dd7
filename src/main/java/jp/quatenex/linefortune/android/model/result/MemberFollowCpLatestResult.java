/*
 * Serializable page of LFCpItemMinimum items in items with a pager, and no methods beyond the
 * public fields.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class MemberFollowCpLatestResult implements Serializable {
    
    private static final long serialVersionUID = 7646460863662217435L;
    public List<LFCpItemMinimum> items;
    public LFPager pager;
    
}
