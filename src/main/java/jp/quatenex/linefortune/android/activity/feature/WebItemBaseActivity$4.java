/*
 * Click handler for the share item list that turns the chosen item index into an Intent for one of
 * four share screens and starts it for a result. It holds the item code, share text and web URL
 * captured when showShareDialog built the dialog. Only items 2 and 3 get the text and URL. Every
 * intent that is built gets the same service type, item code and theme extras before it starts
 * with the modal transition.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.ShareFacebookActivity;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.ShareTwitterActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.util.NetworkUtils;

class WebItemBaseActivity$4 implements android.content.DialogInterface.OnClickListener {

    WebItemBaseActivity$4(WebItemBaseActivity activity, String fillInText, String webUrl, String itemCode) {
        this.activity = activity;
        this.fillInText = fillInText;
        this.webUrl = webUrl;
        this.itemCode = itemCode;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // This check runs first, so with no network no share screen opens and no analytics event
        // is sent; the user only sees a short toast.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, 2131034276, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        // Only indexes 0 and 1 send an analytics event before their share screen is chosen.
        if (which == 0) {
        	EasyTrackerUtils.sendEvent("feature_result_share",
					"click", "message");
            intent = new Intent(activity, ShareFriendActivity.class);
        } else
        if (which == 1) {
        	EasyTrackerUtils.sendEvent("feature_result_share",
					"click", "timeline");
            intent = new Intent(activity, ShareTimelineActivity.class);
        } else
        if (which == 2) {
        	// The fill-in text and web URL are passed as given; either may be null if the page
        	// link left that query parameter out.
        	intent = new Intent(activity, ShareTwitterActivity.class);
            intent.putExtra("fill_in_text", fillInText);
            intent.putExtra("web_url", webUrl);
        } else
        if (which == 3) {
        	intent = new Intent(activity, ShareFacebookActivity.class);
            intent.putExtra("fill_in_text", fillInText);
            intent.putExtra("web_url", webUrl);
        } else {
        	// An index outside 0 to 3 leaves intent null, so the tap opens nothing.
        	intent = null;
        }
        if (intent != null) {
        	intent.putExtra("service_type", LFEnum.LFServiceType.feature);
        	intent.putExtra("item_code", itemCode);
        	intent.putExtra("extra_theme", 2131165209);
        	activity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
        }
	}

    final WebItemBaseActivity activity;
    final String fillInText;
    final String webUrl;
    final String itemCode;
}
