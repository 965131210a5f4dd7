/*
 * One page of ranked services and its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpRankingResult {
    public LFPager pager;
    public List<LFCpRankedService> ranked_services;
}
