/*
 * Items in one subcategory, held alongside that subcategory and the pager for this page.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFSubcategory;

public class CpSubcategoryItemListResult {
    public LFPager pager;
    public LFSubcategory subcategory;
    public List<LFCpItemMinimum> items;
}
