/*
 * Success listener for the mid request made in WebViewActivity.setUserInfo().
 */
package jp.quatenex.linefortune.android.activity.mypage;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.MemberMidResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

/* package private */class WebViewActivity$2 extends LFApiListener {
	final WebViewActivity activity;

	WebViewActivity$2(WebViewActivity activity, BaseActivity ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public final void handleResponse(JSONObject response) {
		// The JSON is turned back into text and parsed by Gson with the generic type from
		// WebViewActivity$2$1; the mid in result then goes to setUserInfo(String), which injects
		// it into the form.
		Type type = new WebViewActivity$2$1(this).getType();
		Gson gson = new Gson();
		String string = response.toString();
		LFApiResponse<MemberMidResult> result = (LFApiResponse<MemberMidResult>)gson.fromJson(string, type);
		String mid = ((MemberMidResult)result.result).mid;
		activity.setUserInfo(mid);
	}
}
