/*
 * Serializable page of forum categories, with a second list of used categories and the pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumCategoryListResult implements Serializable {
    /**
     * Keep fixed so earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = 7998232812352135452L;
    public List<LFSimpleCategory> categories;
    public List<LFSimpleCategory> used_categories;

    public LFPager pager;
}
