/*
 * Result of an item run: the item with review data, a timelimited item, the divine result,
 * coupons, recommendations, a buyable menu and a timeline preview. It also holds the member
 * parameters. is_auto_followed is primitive and defaults to false.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpItemMinimumWithReview;
import jp.quatenex.linefortune.android.model.LFCpItemResult;
import jp.quatenex.linefortune.android.model.LFCpItemResultCoupon;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;

public class CpItemResultResult {
    public LFCpItemMinimumWithReview item;
    public LFCpItemMinimum timelimited_item;
    public List<LFRecommendation> recommendations;
    public LFCpItemResult divine_result;
    public List<LFCpItemResultCoupon> coupons;

    public LFRecommendation buyable_menu;

    public LFTimelinePreview timeline_preview;
    public boolean is_auto_followed;

    public LFParameter parameter;

    /**
     * Non-static inner class, so an instance needs an enclosing CpItemResultResult; holds the
     * member and target member parameters.
     */
    public class LFParameter {
        public LFMemberParam member;
        public LFTargetMemberParam target_member;
    }
}
