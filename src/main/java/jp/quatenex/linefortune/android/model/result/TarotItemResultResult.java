/*
 * Groups an LFTarotItemMinimum with an LFTarotItemResult, a recommendations list, and an
 * LFParameter holding member and target_member; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFTarotItemMinimum;
import jp.quatenex.linefortune.android.model.LFTarotItemResult;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

public class TarotItemResultResult {
    public LFTarotItemMinimum item;
    public LFTarotItemResult divine_result;
    public List<LFRecommendation> recommendations;
    public LFParameter parameter;

    /**
     * Non-static inner class, so each LFParameter is tied to an enclosing TarotItemResultResult
     * instance.
     */
    public class LFParameter {
        public LFMemberParam member;
        public LFTargetMemberParam target_member;
    }
}
