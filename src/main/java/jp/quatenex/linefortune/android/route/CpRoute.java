/*
 * Resolves CP service deep links into Intents. Each path has one branch that picks the target
 * activity and copies the needed query values into extras, under the names that activity reads.
 * The context and uri come from the Route superclass, since this class keeps no fields of its own.
 * A path matching no branch leaves the intent null for the caller.
 */
package jp.quatenex.linefortune.android.route;

import jp.quatenex.linefortune.android.activity.cp.CpItemRankingActivity$ItemRankingType;
import jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity$ResultType;
import jp.quatenex.linefortune.android.activity.cp.CpRankingActivity$ServiceRankingType;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.SubCategoryListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpBuyableItemListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryItemListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemLatestListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemPaidItemListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemRankingActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity;
import jp.quatenex.linefortune.android.activity.cp.CpRankingActivity;
import jp.quatenex.linefortune.android.activity.cp.CpSubcategoryItemListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpTellerActivity;

/**
 * CPサービスのルーティング
 */
public class CpRoute extends Route {

	protected CpRoute(Context context, Uri uri) {
		super(context, uri);
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/top")) {

			// The top path reopens BootActivity without a tab_index extra, unlike /search below.
			intent = new Intent(this.context, BootActivity.class);

		} else if (path.equals("/detail")) {

			// getQueryParameter returns null when the key is absent, so the extra is then present
			// but null.
			String serviceCode = this.uri.getQueryParameter("service_code");
			intent = new Intent(this.context, CpDetailActivity.class);
			intent.putExtra("service_code", serviceCode);

		} else if (path.equals("/item/result")) {

			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, CpItemResultActivity.class);
			intent.putExtra("item_code", itemCode);
			// One activity shows both kinds of result: NORMAL with item_code here, and SAVED with
			// paid_item_id on /item/saved_result.
			intent.putExtra("result_type", CpItemResultActivity$ResultType.NORMAL);

		} else if (path.equals("/teller")) {

			String serviceCode = this.uri.getQueryParameter("service_code");
			intent = new Intent(this.context, CpTellerActivity.class);
			intent.putExtra("service_code", serviceCode);

		} else if (path.equals("/ranking/daily") ||
				path.equals("/service/ranking/daily")) {

			// Both the short path and the /service prefixed path open the same daily ranking, and
			// the weekly branch below follows the same pattern.
			intent = new Intent(this.context, CpRankingActivity.class);
			intent.putExtra("service_ranking_type", CpRankingActivity$ServiceRankingType.DAILY);

		} else if (path.equals("/ranking/weekly") ||
				path.equals("/service/ranking/weekly")) {

			intent = new Intent(this.context, CpRankingActivity.class);
			intent.putExtra("service_ranking_type", CpRankingActivity$ServiceRankingType.WEEKLY);

		} else if (path.equals("/item/detail")) {

			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, CpItemDetailActivity.class);
			intent.putExtra("item_code", itemCode);

		} else if (path.equals("/item/ranking/free")) {

			intent = new Intent(this.context, CpItemRankingActivity.class);
			// Free and paid item rankings share one activity and are told apart only by
			// item_ranking_type.
			intent.putExtra("item_ranking_type", CpItemRankingActivity$ItemRankingType.FREE);

		} else if (path.equals("/item/ranking/paid")) {

			intent = new Intent(this.context, CpItemRankingActivity.class);
			intent.putExtra("item_ranking_type", CpItemRankingActivity$ItemRankingType.PAID);

		} else if (path.equals("/item/latest")) {

			intent = new Intent(this.context, CpItemLatestListActivity.class);

			String type = this.uri.getQueryParameter("type");
			// Only type=follow selects tab 1. Any other or missing type leaves tab_index unset.
			if ("follow".equals(type)) {
				intent.putExtra("tab_index", 1);
			}

		} else if (path.equals("/item/saved_result")) {

			String paidItemId = this.uri.getQueryParameter("paid_item_id");
			intent = new Intent(this.context, CpItemResultActivity.class);
			intent.putExtra("paid_item_id", paidItemId);
			intent.putExtra("result_type", CpItemResultActivity$ResultType.SAVED);

		} else if (path.equals("/category/item/list")) {

			// The generic query key id is stored as category_id, and the subcategory branch below
			// stores the same key as subcategory_id.
			String categoryId = this.uri.getQueryParameter("id");
			intent = new Intent(this.context, CpCategoryItemListActivity.class);
			intent.putExtra("category_id", categoryId);

		} else if (path.equals("/category/subcategory/item/list")) {

			String subcategoryId = this.uri.getQueryParameter("id");
			intent = new Intent(this.context, CpSubcategoryItemListActivity.class);
			intent.putExtra("subcategory_id", subcategoryId);

		} else if (path.equals("/category/subcategory/list")) {

			String parentCategoryId = this.uri.getQueryParameter("parent_category_id");
			intent = new Intent(this.context, SubCategoryListActivity.class);
			intent.putExtra("parent_category_id", parentCategoryId);

		} else if (path.equals("/item/paid_item/list")) {

			String itemCode = this.uri.getQueryParameter("item_code");
			intent = new Intent(this.context, CpItemPaidItemListActivity.class);
			intent.putExtra("item_code", itemCode);
		} else if (path.equals("/search")) {

			// Search has no screen of its own and opens BootActivity on tab 2. ForumRoute uses tab
			// 1 and MemberRoute uses tab 3.
			intent = new Intent(this.context, BootActivity.class);
			intent.putExtra("tab_index", 2);
		} else if (path.equals("/item/buyable_menu")) {

			// The buyable menu takes no query values.
			intent = new Intent(this.context, CpBuyableItemListActivity.class);
		}

		return intent;
	}
}
