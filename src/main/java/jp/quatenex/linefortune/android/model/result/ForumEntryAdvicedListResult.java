/*
 * Serializable page of forum entries with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFPager;

public class ForumEntryAdvicedListResult implements Serializable {
    /**
     * Must stay fixed for earlier serialized copies to deserialize.
     */
    private static final long serialVersionUID = -4229643104344558818L;
    public LFPager pager;
    public List<LFForumEntry> entries;
}
