/*
 * Assigns ActivityTitleView's view fields by looking up each id under source.
 * ButterKnife.inject(this) in the view's constructor runs it with the view itself as source, so
 * every id must exist in the layout that was just inflated. findRequiredView fails on a missing id
 * and uses the quoted description in its error. reset nulls the same fields and must cover exactly
 * the fields that inject sets.
 */
package jp.quatenex.linefortune.android.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ActivityTitleView$$ViewInjector implements butterknife.ButterKnife.Injector<ActivityTitleView>
{
	public void inject(Finder finder, final ActivityTitleView target, Object source)
	{
		target.rootView = ((RelativeLayout)finder.findRequiredView(source, 2131428114, "field 'mRootView'"));
		target.container = ((RelativeLayout)finder.findRequiredView(source, 2131428115, "field 'mContainer'"));
		target.titleTextView = ((TextView)finder.findRequiredView(source, 2131428116, "field 'mTitleTextView'"));
		target.leftTextView = ((TextView)finder.findRequiredView(source, 2131428119, "field 'mLeftTextView'"));
		target.rightTextView = ((TextView)finder.findRequiredView(source, 2131428122, "field 'mRightTextView'"));
		target.leftIcon = ((ImageView)finder.findRequiredView(source, 2131428117, "field 'mLeftIcon'"));
		target.leftIcon2 = ((ImageView)finder.findRequiredView(source, 2131428118, "field 'mLeftIcon2'"));
		target.rightIcon = ((ImageView)finder.findRequiredView(source, 2131428120, "field 'mRightIcon'"));
		target.rightIcon2 = ((ImageView)finder.findRequiredView(source, 2131428121, "field 'mRightIcon2'"));
		// No cast is needed, because the field is declared as a plain View.
		target.divider = finder.findRequiredView(source, 2131427734, "field 'mDivider'");
	}

	public void reset(ActivityTitleView target)
	{
		target.rootView = null;
		target.container = null;
		target.titleTextView = null;
		target.leftTextView = null;
		target.rightTextView = null;
		target.leftIcon = null;
		target.leftIcon2 = null;
		target.rightIcon = null;
		target.rightIcon2 = null;
		target.divider = null;
	}
}
