/*
 * Turns a URI whose host is reward into an Intent for the offerwall screen, but only for one path.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.OfferwallActivity;

public class RewardRoute extends Route {
	private Context context;
	private Uri uri;
	
	protected RewardRoute(final Context context, final Uri uri) {
		super(context, uri);
		
		this.context = context;
		this.uri = uri;
	}
	
	@Override
	protected final Intent createIntent() {
		Intent result = null;
		
		// Only the exact path /open matches. Any other path returns null, so RouteManager resolves
		// nothing.
		if (uri.getPath().equals("/open")) {
			result = new Intent(context, OfferwallActivity.class);
		}
		
		return result;
	}
}
