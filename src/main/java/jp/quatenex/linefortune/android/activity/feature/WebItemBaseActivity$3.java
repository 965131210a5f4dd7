/*
 * Long-click listener that consumes every long press by returning true; loadUrl installs it for
 * pages outside the invite code path.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.view.View;

class WebItemBaseActivity$3 implements android.view.View.OnLongClickListener {

	WebItemBaseActivity$3(WebItemBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		return true;
	}

	final WebItemBaseActivity activity;
}
