/*
 * Long-click listener that returns true for every press, consuming it so the view's default
 * long-press handling never runs.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.view.View;

class WebItemBaseActivity$1 implements android.view.View.OnLongClickListener {
	
	WebItemBaseActivity$1(WebItemBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		return true;
	}
	
	final WebItemBaseActivity activity;
}
