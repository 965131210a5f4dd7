/*
 * Serializable summary of a star item: the item, its divine_result, and an LFParameter with member
 * and target_member.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFStarItemMinimum;
import jp.quatenex.linefortune.android.model.LFStarItemResult;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

public class StarItemResultSummaryResult implements Serializable {
    
    private static final long serialVersionUID = -7139649457374690654L;
    public LFStarItemMinimum item;
    public LFStarItemResult divine_result;
    public LFParameter parameter;

    /**
     * Non-static and Serializable, so writing an LFParameter also writes its enclosing
     * StarItemResultSummaryResult.
     */
    public class LFParameter implements Serializable {
        
        private static final long serialVersionUID = 199257605839784406L;
        public LFMemberParam member;
        public LFTargetMemberParam target_member;
    }
}
