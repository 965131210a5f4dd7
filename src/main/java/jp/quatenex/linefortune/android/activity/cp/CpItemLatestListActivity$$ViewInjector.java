/*
 * Binds the activity's mTabHost field to the required view with id android.R.id.tabhost, and reset
 * sets the field back to null.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.support.v4.app.FragmentTabHost;

import butterknife.ButterKnife.Finder;

public class CpItemLatestListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CpItemLatestListActivity>
{
    public void inject(Finder finder, final CpItemLatestListActivity target, Object source)
    {
        target.mTabHost = (FragmentTabHost)finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    }

    public void reset(CpItemLatestListActivity target)
    {
        target.mTabHost = null;
    }
}
