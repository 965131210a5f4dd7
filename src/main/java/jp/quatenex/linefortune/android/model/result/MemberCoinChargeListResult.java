/*
 * Page of LFCoinCharge items in charges with their pager; not Serializable, unlike
 * MemberCoinUseListResult.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCoinCharge;
import jp.quatenex.linefortune.android.model.LFPager;

public class MemberCoinChargeListResult {
    public List<LFCoinCharge> charges;
    public LFPager pager;
}
