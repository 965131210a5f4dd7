/*
 * Turns an Anan deep link's path into an Intent for the matching screen, copying the needed query
 * parameter into extras. Unknown paths yield null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.feature.AnanTopActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemArchiveActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemDetailActivity;

/**
 * アンハンルーティング
 */
public class AnanRoute extends Route {

	private Context context;
	private Uri uri;

	protected AnanRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/top")) {
			intent = new Intent(this.context, AnanTopActivity.class);
		} else if (path.equals("/item/detail")) {
			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, WebItemDetailActivity.class);
			intent.putExtra("item_code", itemCode);
			// FeatureRoute opens the same detail screen with web_item_type 1, so this 2 is what
			// tells the two entry points apart.
			intent.putExtra("web_item_type", 2);
		} else if (path.equals("/item/archive")) {
			String paidItemId = this.uri.getQueryParameter("paid_item_id");
			intent = new Intent(this.context, WebItemArchiveActivity.class);
			intent.putExtra("paid_item_id", paidItemId);
			// The archive codes are swapped relative to FeatureRoute, which sends 2 here.
			intent.putExtra("web_item_archive_type", 1);
		}

		return intent;
	}
}
