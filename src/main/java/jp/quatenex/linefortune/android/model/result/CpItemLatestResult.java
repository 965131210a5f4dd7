/*
 * One page of the latest items and its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;

public class CpItemLatestResult {
    public LFPager pager;
    public List<LFCpItemMinimum> items;
}
