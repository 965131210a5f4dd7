/*
 * Serializable page of LFForumServiceReview items held in a list named entries, paired with the
 * pager for that page.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumServiceReview;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumServiceReviewListResult implements Serializable {
    
    private static final long serialVersionUID = -8967355650141014872L;
    public List<LFForumServiceReview> entries;
    public LFPager pager;
}
