/*
 * Connects PreviewAdviceProfileActivity's view fields to a layout source and disconnects them
 * again. inject looks up each required view by its numeric id, casts it to the field's type and
 * assigns it. It then attaches the debounced listener that sends clicks to onProfileClick. reset
 * sets the fields back to null.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ProfileDetailView;

public class PreviewAdviceProfileActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PreviewAdviceProfileActivity> {

	public void inject(ButterKnife.Finder finder, final PreviewAdviceProfileActivity target, Object source) {
		// Each lookup fails when the view is absent, and the description string names the field or
		// method it was for.
		target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, 2131427475, "field 'mActivityTitleView'");
		target.mSelectTargetContainer = finder.findRequiredView(source, 2131427485, "field 'mSelectTargetContainer'");
		target.mTargetContainer = (ViewGroup) finder.findRequiredView(source, 2131427484, "field 'mTargetContainer'");
		target.mProfileDetailView = (ProfileDetailView) finder.findRequiredView(source, 2131427479, "field 'mProfileDetailView'");
		target.mMissingFieldMessageView = (TextView) finder.findRequiredView(source, 2131427481, "field 'mMissingFieldMessageView'");
		target.mNoProfileTextView = (TextView) finder.findRequiredView(source, 2131427480, "field 'mNoProfileTextView'");
		// This view gets no field; it only receives the click listener.
		View view = finder.findRequiredView(source, 2131427477, "method 'onProfileClick'");
		view.setOnClickListener(new PreviewAdviceProfileActivity$$ViewInjector$1(target));
	}

	/**
	 * Only the field references are cleared, so the click listener stays on its view.
	 */
	public void reset(PreviewAdviceProfileActivity target) {
		target.mActivityTitleView = null;
		target.mSelectTargetContainer = null;
		target.mTargetContainer = null;
		target.mProfileDetailView = null;
		target.mMissingFieldMessageView = null;
		target.mNoProfileTextView = null;
	}
}
