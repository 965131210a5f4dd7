/*
 * One page of feature items and its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class FeatureItemListResult {
    public List<LFFeatureItemMinimum> items;
    public LFPager pager;
}
