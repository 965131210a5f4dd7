/*
 * Serializable page of subcategories under one parent category, with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumCategorySubCategoryListResult implements Serializable {
    /**
     * Keep fixed so earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = -7765813389270288438L;
    public LFSimpleCategory parent_category;
    public List<LFSimpleCategory> subcategories;

    public LFPager pager;
}
