/*
 * Click handler for the favorite button. It picks which dialog to show from mIsFavoritedService.
 * Both branches go through showDialog, so the dialog's answer arrives in onAlertDialog, which uses
 * the same flag to decide the next step.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFServiceAlertSetting;

class CpItemResultActivity$4 implements View.OnClickListener {
    
    final LFServiceAlertSetting setting;
    
    final CpItemResultActivity activity;
    
    CpItemResultActivity$4(CpItemResultActivity activity, LFServiceAlertSetting setting) {
        this.activity = activity;
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        // Once subscribed, only a short dialog appears, with a message and a single negative-style
        // button.
        if (activity.mIsFavoritedService) {
            activity.showDialog(null, activity.getString(2131034320), null, activity.getString(2131034389));
        } else {
            // Not yet subscribed: the tap is logged, and a prompt naming the alert item asks the
            // user to confirm.
            EasyTrackerUtils.sendEvent("cp_result", "click", EventLabel.favoriteLabel(activity.mItemCode));
            GA.trackEvent(activity, Category.SUBSCRIBE_BUTTON, Action.TAP);
            activity.showDialog(activity.getString(2131034322),
                    activity.getString(2131034319, setting.item.name),
                    activity.getString(2131034321), activity.getString(2131034379));
        }
    }
}
