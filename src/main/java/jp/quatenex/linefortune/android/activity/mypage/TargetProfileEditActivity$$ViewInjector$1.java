/*
 * Click listener that the view injector binds to the relationship row; it forwards each click to
 * onRelationshipClick, and DebouncingOnClickListener drops rapid repeat taps.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/* package private */final class TargetProfileEditActivity$$ViewInjector$1 extends
		DebouncingOnClickListener {
	final TargetProfileEditActivity activity;

	TargetProfileEditActivity$$ViewInjector$1(
			TargetProfileEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onRelationshipClick(view);
	}
}
