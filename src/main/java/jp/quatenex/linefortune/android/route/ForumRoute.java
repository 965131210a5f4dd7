/*
 * Resolves forum deep links into Intents. The top-level forum paths reuse BootActivity on tab 1
 * with CLEAR_TOP and SINGLE_TOP, so an existing instance is brought forward and the screens above
 * it close instead of a new copy being stacked. Numeric query values are parsed here and fall back
 * to 0 when missing or malformed. The /entry branch also writes to ForumEntryContentStore before
 * returning, a side effect no other branch has.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.CategoryEntryListActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumRecommendationUnitListActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumTellerRankingActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.TellerIntroductionActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.TellerQuestionListActivity;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;

/**
 * フォーラムのルーティング
 */
public class ForumRoute extends Route {

	protected ForumRoute(Context context, Uri uri) {
		super(context, uri);
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = null;
		String path = this.uri.getPath();

		if (path.equals("/top")) {

			intent = new Intent(this.context, BootActivity.class);
			intent.putExtra("tab_index", 1);
			// With both flags, an existing BootActivity at the top receives the intent through
			// onNewIntent instead of being recreated.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		} else if (path.equals("/entry")) {

			intent = new Intent(this.context, BootActivity.class);
			intent.putExtra("tab_index", 1);

			String serviceCode = this.uri.getQueryParameter("service_code");
			// A non-empty service_code is saved as the title of the stored entry, which is loaded
			// or created first, so the value is persisted before BootActivity starts.
			if (!TextUtils.isEmpty(serviceCode)) {
				ForumEntryContentStore store = ForumEntryContentStore.getInstance();
				ForumEntryContent entry = store.loadOrCreate();
				entry.title = serviceCode;
				entry.save();
			}

			String contextCode = this.uri.getQueryParameter("context_code");
			// A missing context_code becomes an empty string, so this extra is never null.
			if (contextCode == null) {
				contextCode = "";
			}

			intent.putExtra("context_code", contextCode);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		} else if (path.equals("/entry/list")) {

			intent = new Intent(this.context, BootActivity.class);
			intent.putExtra("tab_index", 1);
			// list_type is passed through unparsed and may be null.
			intent.putExtra("forum_entry_list_type", this.uri.getQueryParameter("list_type"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		} else if (path.equals("/entry/detail")) {

			intent = new Intent(this.context, ForumEntryDetailActivity.class);

			try {
				// Integer.parseInt throws NumberFormatException for both null and non-numeric
				// input, so entry_id=abc and a missing entry_id both store 0.
				int entryId = Integer.parseInt(this.uri.getQueryParameter("entry_id"));
				intent.putExtra("entry_id", entryId);
			} catch (NumberFormatException e) {
				intent.putExtra("entry_id", 0);
			}

			try {
				// notification_id is parsed in its own try block, so a bad value here does not
				// discard a valid entry_id.
				int notificationId = Integer.parseInt(this.uri.getQueryParameter("notification_id"));
				intent.putExtra("notification_id", notificationId);
			} catch (NumberFormatException e) {
				intent.putExtra("notification_id", 0);
			}

		} else if (path.equals("/entry/qa/list")) {

			// Uses the same two-step parsing and fallback to 0 as /entry/detail, but opens the
			// teller question list.
			intent = new Intent(this.context, TellerQuestionListActivity.class);

			try {
				int entryId = Integer.parseInt(this.uri.getQueryParameter("entry_id"));
				intent.putExtra("entry_id", entryId);
			} catch (NumberFormatException e) {
				intent.putExtra("entry_id", 0);
			}

			try {
				int notificationId = Integer.parseInt(this.uri.getQueryParameter("notification_id"));
				intent.putExtra("notification_id", notificationId);
			} catch (NumberFormatException e) {
				intent.putExtra("notification_id", 0);
			}

		} else if (path.equals("/entry/subcategory")) {

			intent = new Intent(this.context, CategoryEntryListActivity.class);
			// category_key is copied as a string without parsing or a default.
			intent.putExtra("category_key", this.uri.getQueryParameter("category_key"));

		} else if (path.equals("/recommendation/unit")) {

			intent = new Intent(this.context, ForumRecommendationUnitListActivity.class);
			try {
				// The query key id is stored as recommendation_unit_id, and 0 is used when it is
				// absent or not a number.
				int recommendationUnitId = Integer.parseInt(this.uri.getQueryParameter("id"));
				intent.putExtra("recommendation_unit_id", recommendationUnitId);
			} catch (NumberFormatException e) {
				intent.putExtra("recommendation_unit_id", 0);
			}

		} else if (path.equals("/service/profile")) {

			intent = new Intent(this.context, TellerIntroductionActivity.class);
			intent.putExtra("service_code", this.uri.getQueryParameter("service_code"));

		} else if (path.equals("/service/ranking")) {

			intent = new Intent(this.context, ForumTellerRankingActivity.class);
		}

		return intent;
	}
}
