/*
 * Base for host-specific routes: it keeps the context and URI given at construction, and each
 * subclass turns them into an Intent, or null when the URI is not one it handles.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class Route {
	protected Context context;
	protected Uri uri;
	
	protected Route(final Context context, final Uri uri) {
		this.context = context;
		this.uri = uri;
	}
	
	protected abstract Intent createIntent();
}
