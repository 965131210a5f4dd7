/*
 * Click handler for the teller button. It logs the tap with the current item code as the label,
 * then opens CpDetailActivity for the parent service of the item captured in onResponse.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Intent;
import android.view.View;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;

class CpItemResultActivity$1 implements View.OnClickListener {
    
    final CpItemResultActivity activity;
    
    final LFCpItemMinimum minimum;

    CpItemResultActivity$1(CpItemResultActivity activity, LFCpItemMinimum minimum) {
        this.activity = activity;
        this.minimum = minimum;
    }
    
    @Override
    public void onClick(View v) {
        // Reads mItemCode at click time, so the label follows the latest response rather than the
        // value captured at creation.
        EasyTrackerUtils.sendEvent("cp_result", "click", EventLabel.tellerTopLabel(activity.mItemCode));
        GA.trackEvent(activity, Category.TELLER_TOP_BUTTON, Action.TAP);
        
        final Intent intent = new Intent(activity, CpDetailActivity.class);
        intent.putExtra("service_code", minimum.parent_service.service_code);
        // The slide transition value is passed as the request code.
        activity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }
}
