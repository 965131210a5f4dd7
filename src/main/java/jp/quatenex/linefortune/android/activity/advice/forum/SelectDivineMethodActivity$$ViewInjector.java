/*
 * Attaches the information-button listener to the view with the given numeric id. There are no
 * injected fields, so reset has nothing to clear.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.ButterKnife;

public class SelectDivineMethodActivity$$ViewInjector implements butterknife.ButterKnife.Injector<SelectDivineMethodActivity> {
	public void inject(ButterKnife.Finder finder, final SelectDivineMethodActivity target, Object source) {
		View view = finder.findRequiredView(source, 2131427494, "method 'onInformationClick'");
		view.setOnClickListener(new SelectDivineMethodActivity$$ViewInjector$1(target));
	}

	public void reset(SelectDivineMethodActivity target) {
	}
}
