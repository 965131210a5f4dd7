/*
 * One page of items in a category, with the pager and the category itself.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpCategoryItemListResult {
    public LFPager pager;
    public List<LFCpItemMinimum> items;
    public LFCategory category;
}
