/*
 * Fills CpRankingActivity's two view fields by looking them up by resource id in the given source
 * through the finder, and sets both back to null in reset.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.support.v4.app.FragmentTabHost;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.PullToCloseLayout;

public class CpRankingActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CpRankingActivity>
{
    public void inject(ButterKnife.Finder finder, CpRankingActivity activity, Object source)
    {
        // The casts assume the layout's views at these ids have these types; any other type throws
        // ClassCastException here.
        activity.mTabHost = ((FragmentTabHost)finder.findRequiredView(source, 16908306, "field 'mTabHost'"));
        activity.mPullLayout = ((PullToCloseLayout)finder.findRequiredView(source, 2131427578, "field 'mPullLayout'"));
    }

    public void reset(CpRankingActivity activity)
    {
        activity.mTabHost = null;
        activity.mPullLayout = null;
    }
}
