/*
 * Page of forum entries from a category key search, with the pager and that category.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumEntryCategoryKeySearchResult {
    public List<LFForumEntry> entries;
    public LFPager pager;
    public LFSimpleCategory category;
}
