/*
 * Maps any URI whose host is top to the boot screen, asking it to show the first tab.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.BootActivity;

public class TopRoute extends Route {
	private Context context;
	
	protected TopRoute(final Context context, final Uri uri) {
		super(context, uri);
		
		this.context = context;
	}
	
	@Override
	public final Intent createIntent() {
		final Intent result = new Intent(context, BootActivity.class);
		// Always passes tab index 0, whatever the URI's path or query.
		result.putExtra("tab_index", 0);
		
		return result;
	}
}
