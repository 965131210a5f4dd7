/*
 * Turns a URI whose host is recommendation into an Intent for the recommendation unit list, taking
 * the unit from the query.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.RecommendationUnitListActivity;

public class RecommendationRoute extends Route {
	private Context context;
	private Uri uri;
	
	protected RecommendationRoute(final Context context, final Uri uri) {
		super(context, uri);
		
		this.context = context;
		this.uri = uri;
	}
	
	@Override
	protected final Intent createIntent() {
		Intent result = null;
		
		// Only the exact path /unit is handled. For example, /unit?id=5 passes 5 under the key
		// unit_id, which differs from the query name id. Any other path returns null.
		if (uri.getPath().equals("/unit")) {
			result = new Intent(context, RecommendationUnitListActivity.class);
			
			final String id = uri.getQueryParameter("id");
			result.putExtra("unit_id", id);
		}

		return result;
	}
}
