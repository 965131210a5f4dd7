/*
 * Turns a URI whose host is onestep into an Intent for one of two screens, picked by the URI path.
 * RouteManager creates this route and calls createIntent on it.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.psychology.OnestepItemDetailActivity;
import jp.quatenex.linefortune.android.activity.psychology.OnestepItemResultActivity;

public class OnestepRoute extends Route {
	private Context context;
	private Uri uri;
	
	protected OnestepRoute(final Context context, final Uri uri) {
		super(context, uri);
		
		this.context = context;
		this.uri = uri;
	}
	
	@Override
	protected final Intent createIntent() {
		Intent result = null;
		final String path = uri.getPath();
		
		// The path must match exactly. For example, /item/detail?item_code=A1 opens the detail
		// screen with the item_code extra set to A1, and any path other than these two returns
		// null.
		if (path.equals("/item/detail")) {
			result = new Intent(context, OnestepItemDetailActivity.class);
			
			// When the query has no item_code, getQueryParameter returns null, so the extra is
			// stored as null.
			final String itemCode = uri.getQueryParameter("item_code");
			result.putExtra("item_code", itemCode);
		}
		else if (path.equals("/item/result")) {
			result = new Intent(context, OnestepItemResultActivity.class);
			
			final String itemCode = uri.getQueryParameter("item_code");
			result.putExtra("item_code", itemCode);
		}
		
		return result;
	}
}
