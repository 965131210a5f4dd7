/*
 * Long-click handler for the WebView that consumes every long press by returning true, so the
 * default long-press handling does not run.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

class WebViewActivity$1 implements View.OnLongClickListener {
	final WebViewActivity activity;

	WebViewActivity$1(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		return true;
	}
}
