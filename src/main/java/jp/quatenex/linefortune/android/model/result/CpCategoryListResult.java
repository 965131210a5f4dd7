/*
 * One page of categories together with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpCategoryListResult {
    public LFPager pager;
    public List<LFCategory> categories;
}
