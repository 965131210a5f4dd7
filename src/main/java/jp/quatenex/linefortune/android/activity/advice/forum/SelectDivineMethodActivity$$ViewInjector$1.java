/*
 * Debounced click listener that sends taps on the information view to onInformationClick, which
 * opens the dialog describing the methods.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectDivineMethodActivity$$ViewInjector$1 extends DebouncingOnClickListener {

	final SelectDivineMethodActivity activity;

	SelectDivineMethodActivity$$ViewInjector$1(SelectDivineMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onInformationClick(view);
	}
}
