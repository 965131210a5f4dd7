/*
 * Click handler for the review entry. It logs the tap, then opens CpReviewPostActivity with
 * request code 106, which onActivityResult handles by hiding the entry on success.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Intent;
import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFItemReviewInfo;

class CpItemResultActivity$3 implements View.OnClickListener {

    final CpItemResultActivity activity;
    final LFItemReviewInfo reviewInfo;
    
    CpItemResultActivity$3(CpItemResultActivity activity, LFItemReviewInfo itemReviewInfo) {
        this.activity = activity;
        this.reviewInfo = itemReviewInfo;
    }
    
    @Override
    public void onClick(View v) {
        EasyTrackerUtils.sendEvent("cp_result_review", "click", EventLabel.contributionLabel(activity.mItemCode));
        GA.trackEventWithLabel(activity,
                Category.POST_REVIEW, Action.TAP, activity.mItemCode);
        final Intent intent = new Intent(activity, CpReviewPostActivity.class);
        // Only the presence of an expected bonus is passed, not its amount.
        intent.putExtra("has_expected_bonus", reviewInfo.expected_bonus != null);
        intent.putExtra("item_code", activity.mItemCode);
        // 106 must match the case in CpItemResultActivity.onActivityResult, or a posted review
        // will leave the entry visible.
        activity.startActivityForResult(intent, 106);
    }
}
