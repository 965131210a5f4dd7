/*
 * Maps help board paths to WebViewActivity. The page to load always comes from AppConfig and never
 * from the link's query. Other paths return null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;

/**
 * ヘルプルーティング
 */
public class LanRoute extends Route {

	private Context context;
	private Uri uri;

	protected LanRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/board/notice")) {
			intent = new Intent(this.context, WebViewActivity.class);
			// All three branches open the same activity and differ only in the load_url value.
			intent.putExtra("load_url", AppConfig.noticeUrl);

		} else if (path.equals("/board/terms")) {
			intent = new Intent(this.context, WebViewActivity.class);
			intent.putExtra("load_url", AppConfig.termsUrl);

		} else if (path.equals("/board/privacy")) {
			intent = new Intent(this.context, WebViewActivity.class);
			intent.putExtra("load_url", AppConfig.privacyUrl);
		}

		return intent;
	}
}
