/*
 * Holds a star item with two parallel result sets: divine_result and timeline_preview, plus
 * separate _tomorrow counterparts that may be filled on their own. It also has recommendations, an
 * is_shared flag that defaults to false, and parameter.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFStarItemMinimum;
import jp.quatenex.linefortune.android.model.LFStarItemResult;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;

public class StarItemResultResult {
    public LFTimelinePreview timeline_preview;
    public LFTimelinePreview timeline_preview_tomorrow;
    public LFStarItemMinimum item;
    public List<LFRecommendation> recommendations;
    public LFStarItemResult divine_result;
    public LFStarItemResult divine_result_tomorrow;
    public LFParameter parameter;
    public boolean is_shared;

    /**
     * Non-static inner class, so each LFParameter needs an enclosing StarItemResultResult
     * instance.
     */
    public class LFParameter {
        public LFTargetMemberParam target_member;
        public LFMemberParam member;
    }
}
