/*
 * Opens the flowchart item detail screen for /item/detail, passing item_code through. Every other
 * path yields a null Intent.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.psychology.FlowchartItemDetailActivity;

/***
 * 心理ゲーム系フローのルーティング
 */
public class FlowchartRoute extends Route {

	private Context context;
	private Uri uri;

	protected FlowchartRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/item/detail")) {

			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, FlowchartItemDetailActivity.class);
			// item_code is not checked here, so an absent key reaches the activity as null.
			intent.putExtra("item_code", itemCode);

		}
		return intent;
	}
}
