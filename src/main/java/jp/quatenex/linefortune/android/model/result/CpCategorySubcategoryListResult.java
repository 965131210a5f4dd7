/*
 * Subcategories of one parent category, together with the pager for this page.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFSubcategory;

public class CpCategorySubcategoryListResult {
    public LFCategory parent_category;
    public List<LFSubcategory> subcategories;
    public LFPager pager;
}
