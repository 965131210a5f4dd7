/*
 * Serializable page of forum entries with banners, an LFPager, the list_types, and the
 * current_list_type and condition strings. ForumServiceEntryListResult extends this class, so
 * renaming or removing a field here also changes that subclass.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryListResult implements Serializable {
    
    private static final long serialVersionUID = 2339151914364099478L;
    public List<LFForumEntry> entries;
    public List<LFBanner> banners;
    public LFPager pager;
    public List<LFListType> list_types;
    public String current_list_type;
    public String condition;
}
