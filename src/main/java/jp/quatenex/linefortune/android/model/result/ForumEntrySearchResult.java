/*
 * Serializable page of LFForumEntry items in entries with a pager; it has the same shape as
 * ForumEntryFavoriteListResult but is a separate type.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntrySearchResult implements Serializable{
    
    private static final long serialVersionUID = -7986433019059492148L;
    public List<LFForumEntry> entries;
    public LFPager pager;
}
