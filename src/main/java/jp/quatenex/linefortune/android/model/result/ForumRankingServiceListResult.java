/*
 * Serializable page of LFForumRankedService items in ranked_services with its pager; the list
 * order is kept as given, and nothing here sorts it.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumRankedService;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumRankingServiceListResult implements Serializable {
    
    private static final long serialVersionUID = 603707128909980397L;
    public List<LFForumRankedService> ranked_services;
    public LFPager pager;
}
