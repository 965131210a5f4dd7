/*
 * Serializable page of LFCoinPayment items in payments with a pager. Serializing it also writes
 * each payment, so that type must be Serializable too.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCoinPayment;
import jp.quatenex.linefortune.android.model.LFPager;

public class MemberCoinUseListResult implements Serializable {
    
    private static final long serialVersionUID = -1140403149780786366L;
    public List<LFCoinPayment> payments;
    public LFPager pager;
}
