/*
 * Maps friend-compatibility deep-link paths to the result list or a single result screen. Paths
 * other than the two handled return null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.ChemistryItemResultActivity;
import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;

/**
 * 友だち相性関連リンク
 */
public class ChemistryRoute extends Route {

	private Context context;
	private Uri uri;

	protected ChemistryRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	public final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/item/result_list")) {
			intent = new Intent(this.context, ChemistryItemResultListActivity.class);
		} else if (path.equals("/item/result")) {
			String friendId = this.uri.getQueryParameter("id");
			// Both values are copied as they are, so a key missing from the query gives the
			// activity a null extra.
			String shareId = this.uri.getQueryParameter("share_id");
			intent = new Intent(this.context, ChemistryItemResultActivity.class);
			intent.putExtra("friend_id", friendId);
			intent.putExtra("share_id", shareId);
		}

		return intent;
	}
}
