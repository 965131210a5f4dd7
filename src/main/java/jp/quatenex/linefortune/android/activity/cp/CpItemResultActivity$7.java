/*
 * Handles a choice in the share picker. It refuses with a toast when there is no network. Position
 * 0 opens ShareFriendActivity and position 1 opens ShareTimelineActivity, both with the cp service
 * type and the current item code. Any other position does nothing.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.util.NetworkUtils;

class CpItemResultActivity$7 implements DialogInterface.OnClickListener {

    final CpItemResultActivity activity;
    
    CpItemResultActivity$7(CpItemResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Toastが飛ぶ
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, 2131034276, Toast.LENGTH_SHORT).show();                    
        } else if (which == 0) {
            GA.trackEventWithLabel(activity, Category.SHARE_TALK, Action.TAP, activity.mResult.item.item_code);
            Intent intent = new Intent(activity, ShareFriendActivity.class);
            intent.putExtra("service_type", LFEnum.LFServiceType.cp);
            intent.putExtra("item_code", activity.mResult.item.item_code);
            // Both share screens receive the same theme resource, so they match this screen.
            intent.putExtra("extra_theme", 2131165206);
            activity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
        } else if (which == 1) {
            GA.trackEventWithLabel(activity, Category.SHARE_TIMELINE, Action.TAP, activity.mResult.item.item_code);
            Intent intent = new Intent(activity, ShareTimelineActivity.class);
            intent.putExtra("service_type", LFEnum.LFServiceType.cp);
            intent.putExtra("item_code", activity.mResult.item.item_code);
            // Only the timeline screen also receives the timeline preview from the result.
            intent.putExtra("timeline_preview", activity.mResult.timeline_preview);
            intent.putExtra("extra_theme", 2131165206);
            activity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
        }
    }
}
