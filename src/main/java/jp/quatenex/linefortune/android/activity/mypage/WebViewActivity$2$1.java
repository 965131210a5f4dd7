/*
 * TypeToken subclass whose getType() captures the full generic type
 * LFApiResponse<MemberMidResult>, so Gson in WebViewActivity$2 can deserialize it despite type
 * erasure.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.MemberMidResult;

class WebViewActivity$2$1 extends TypeToken<LFApiResponse<MemberMidResult>> {
	final WebViewActivity$2 owner;

	WebViewActivity$2$1(WebViewActivity$2 listener) {
		this.owner = listener;
	}
}
