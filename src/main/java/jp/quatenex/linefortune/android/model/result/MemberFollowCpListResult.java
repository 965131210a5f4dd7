/*
 * Serializable page of LFCpServiceWithFollow items, stored under the name tellers, with the pager
 * for that page.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpServiceWithFollow;
import jp.quatenex.linefortune.android.model.LFPager;

public class MemberFollowCpListResult implements Serializable {
    
    private static final long serialVersionUID = -1853314450333439491L;
    public List<LFCpServiceWithFollow> tellers;
    public LFPager pager;
}
