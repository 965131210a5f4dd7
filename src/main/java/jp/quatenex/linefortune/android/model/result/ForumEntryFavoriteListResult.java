/*
 * Serializable page of LFForumEntry items in entries plus an LFPager for that page, both public
 * and null until set.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryFavoriteListResult implements Serializable{
    
    private static final long serialVersionUID = 5771623049776993048L;
    public List<LFForumEntry> entries;
    public LFPager pager;
}
