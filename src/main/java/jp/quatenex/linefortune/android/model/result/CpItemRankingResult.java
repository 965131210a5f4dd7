/*
 * One page of ranked items and its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpItemRankingResult {
    public List<LFCpRankedItem> ranked_items;
    public LFPager pager;
}
