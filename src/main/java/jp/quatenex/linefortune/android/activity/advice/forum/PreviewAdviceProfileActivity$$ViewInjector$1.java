/*
 * Debounced click listener set on the profile view by the injector. Each click calls
 * onProfileClick on the held activity, which opens profile editing.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PreviewAdviceProfileActivity$$ViewInjector$1 extends DebouncingOnClickListener {

	final PreviewAdviceProfileActivity activity;

	PreviewAdviceProfileActivity$$ViewInjector$1(PreviewAdviceProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onProfileClick(view);
	}
}
