/*
 * Long-click listener that returns false, leaving each long press unconsumed so the view's default
 * long-press handling still runs.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.view.View;

class WebItemBaseActivity$2 implements android.view.View.OnLongClickListener {

	WebItemBaseActivity$2(WebItemBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}

	final WebItemBaseActivity activity;
}
