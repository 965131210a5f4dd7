/*
 * Routes feature-genre deep links. The top path opens BootActivity, while item detail and archive
 * paths open the shared web item screens with type codes opposite to AnanRoute's. Unmatched paths
 * return null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemArchiveActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemDetailActivity;

/***
 * フィーチャージャンルの特殊ルーティング
 */
public class FeatureRoute extends Route {

	private Context context;
	private Uri uri;

	protected FeatureRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;

		String path = this.uri.getPath();

		if (path.equals("/top")) {

			intent = new Intent(this.context, BootActivity.class);

		} else if (path.equals("/item/detail")) {

			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, WebItemDetailActivity.class);
			intent.putExtra("item_code", itemCode);
			// Detail type 1 here, 2 in AnanRoute.
			intent.putExtra("web_item_type", 1);

		} else if (path.equals("/item/archive")) {

			String paidItemId = this.uri.getQueryParameter("paid_item_id");
			intent = new Intent(this.context, WebItemArchiveActivity.class);
			intent.putExtra("paid_item_id", paidItemId);
			// Archive type 2 here, 1 in AnanRoute, so the detail and archive code pairs are
			// reversed between the two routes.
			intent.putExtra("web_item_archive_type", 2);
		}

		return intent;
	}
}
