/*
 * Maps any URI whose host is tarot to the tarot item result screen, ignoring the path and query.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.TarotItemResultActivity;

public class TarotRoute extends Route {
	private Context context;
	
	protected TarotRoute(final Context context, final Uri uri) {
		super(context, uri);

		this.context = context;
	}
	
	@Override
	protected final Intent createIntent() {
		// No extras are set, so the result screen gets nothing from the URI.
		return new Intent(context, TarotItemResultActivity.class);
	}
}
