/*
 * Binds AdviceProfileEditActivity's title view from its layout by id when ButterKnife.inject runs;
 * findRequiredView fails if the view is absent, and reset clears the field again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class AdviceProfileEditActivity$$ViewInjector implements butterknife.ButterKnife.Injector<AdviceProfileEditActivity>
{
    public void inject(ButterKnife.Finder finder, AdviceProfileEditActivity target, Object source)
    {
        target.mActivityTitleView = ((ActivityTitleView)finder.findRequiredView(source, 2131427408, "field 'mActivityTitleView'"));
    }
    
    public void reset(AdviceProfileEditActivity target)
    {
        target.mActivityTitleView = null;
    }
}
