/*
 * Maps any URI whose host is psychology to the psychology top screen.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;

public class PsychologyRoute extends Route {
	private Context context;
	
	protected PsychologyRoute(final Context context, final Uri uri) {
		super(context, uri);
		
		this.context = context;
	}
	
	@Override
	protected final Intent createIntent() {
		// The path and query are ignored, so every psychology URI opens the same screen.
		return new Intent(context, PsychologyTopActivity.class);
	}
}
