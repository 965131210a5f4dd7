/*
 * Serializable page of LFForumHistory items in histories with the pager for that page, both null
 * until assigned.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumHistory;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryHistoryListResult implements Serializable{
    
    private static final long serialVersionUID = 96786319358017642L;
    public List<LFForumHistory> histories;
    public LFPager pager;
}
