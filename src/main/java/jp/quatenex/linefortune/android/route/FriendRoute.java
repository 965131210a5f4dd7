/*
 * Routes friend deep links. The hidden list opens its own screen, while the non-user list reuses
 * the compatibility result list with a flag. Other paths return null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;
import jp.quatenex.linefortune.android.activity.mypage.FriendHiddenListActivity;

/**
 * 友だち ルーティング
 */
public class FriendRoute extends Route {

	private Context context;
	private Uri uri;

	protected FriendRoute(Context context, Uri uri) {
		super(context, uri);
		this.context = context;
		this.uri = uri;
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/hidden/list")) {
			intent = new Intent(this.context, FriendHiddenListActivity.class);
		} else if (path.equals("/non_user/list")) {
			intent = new Intent(this.context, ChemistryItemResultListActivity.class);
			// This flag is the only difference from ChemistryRoute's /item/result_list, which
			// opens the same activity without it.
			intent.putExtra("is_show_invite_fragment", true);
		}

		return intent;
	}
}
