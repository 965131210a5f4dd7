/*
 * Binds TargetProfileEditActivity's views when ButterKnife.inject runs in onCreate: one view
 * becomes mRelationshipTextView and another gets the click listener that calls
 * onRelationshipClick.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;
import android.widget.TextView;

public class TargetProfileEditActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity> {
	public void inject(butterknife.ButterKnife.Finder finder,
			final jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity target,
			Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is absent from the layout,
		// rather than leaving the field null.
		view = finder.findRequiredView(source, 2131427629, "field 'mRelationshipTextView'");
		target.mRelationshipTextView = (TextView) view;
		view = finder.findRequiredView(source, 2131427627, "method 'onRelationshipClick'");
		view.setOnClickListener(new TargetProfileEditActivity$$ViewInjector$1(
				target));
	}

	public void reset(
			jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity target) {
		// Only the field is cleared; the click listener stays on its view.
		target.mRelationshipTextView = null;
	}
}
