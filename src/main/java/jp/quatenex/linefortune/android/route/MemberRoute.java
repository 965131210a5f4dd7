/*
 * Routes my-page deep links to member screens. The top path brings BootActivity forward on tab 3
 * with the same clear-top and single-top flags ForumRoute uses for tab 1. The other paths open
 * dedicated activities without flags, and unknown paths return null.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinChargeActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceListActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberPaidItemListActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;

/**
 * マイページのルーティング
 */
public class MemberRoute extends Route {

	protected MemberRoute(Context context, Uri uri) {
		super(context, uri);
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/top")) {

			intent = new Intent(this.context, BootActivity.class);
			intent.putExtra("tab_index", 3);
			// CLEAR_TOP with SINGLE_TOP reuses an existing BootActivity and closes the screens
			// above it rather than pushing another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		} else if (path.equals("/notification")) {

			intent = new Intent(this.context, NotificationListActivity.class);

		} else if (path.equals("/paid_item/list")) {

			intent = new Intent(this.context, MemberPaidItemListActivity.class);

			String type = this.uri.getQueryParameter("type");
			// Only type=forum selects tab 1 of the paid item list. Any other or missing type
			// leaves tab_index unset.
			if ("forum".equals(type)) {
				intent.putExtra("tab_index", 1);
			}

		} else if (path.equals("/coin/charge")) {

			// The coin charge, coin manage and favorite screens below take no query values.
			intent = new Intent(this.context, CoinChargeActivity.class);

		} else if (path.equals("/coin/manage")) {

			intent = new Intent(this.context, CoinManageActivity.class);

		} else if (path.equals("/favorite/service/config")) {

			intent = new Intent(this.context, MemberFavoriteServiceConfigActivity.class);

		} else if (path.equals("/favorite/service/list")) {

			intent = new Intent(this.context, MemberFavoriteServiceListActivity.class);
		}

		return intent;
	}
}
