/*
 * Success callback for addFavoriteService. It marks the service as subscribed, then shows the
 * completion dialog through showDialog, so onAlertDialog handles its answer in the subscribed
 * branch.
 */
package jp.quatenex.linefortune.android.activity.cp;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class CpItemResultActivity$8 extends LFApiListener {

    final CpItemResultActivity activity;
    
    CpItemResultActivity$8(CpItemResultActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
    
    @Override
    public final void handleResponse(JSONObject response) {
        // Must be set before showDialog so that the dialog's positive answer opens the favorite
        // settings instead of subscribing again.
        activity.mIsFavoritedService = true;
        
        final LFApplication application = LFApplication.getInstance();
        String message = null;
        // If the application reports that an alarm needs setting, the alarm is set to hour 8 and
        // the message includes that hour. Otherwise a plain completion message is used.
        if (application.consumeNeedSetAlarm()) {
            application.disableAlarmSetting();
            application.setAlarmHour(Integer.toString(8));
            message = activity.getString(2131034326, 8);
        } else {
            message = activity.getString(2131034325);
        }
        
        activity.showDialog(message,
                activity.getString(2131034323),
                activity.getString(2131034324),
                activity.getString(2131034379));
    }
}
