/*
 * Binds the activity's three view fields by resource id and clears them again on reset.
 * findRequiredView fails when a view is missing and names the field in the error. reset sets all
 * three to null, so the activity no longer holds released views.
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.view.PullToCloseLayout;

public class ChemistryItemResultListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ChemistryItemResultListActivity> {
    public void inject(Finder finder, final ChemistryItemResultListActivity target, Object source) {
        target.mEmptyView = (TextView) finder.findRequiredView(source, 2131427565, "field 'mEmptyView'");
        target.mViewAttacher = (FrameLayout) finder.findRequiredView(source, 2131427579, "field 'mViewAttacher'");
        target.mPullLayout = (PullToCloseLayout) finder.findRequiredView(source, 2131427578, "field 'mPullLayout'");
    }

    public void reset(ChemistryItemResultListActivity target) {
        target.mEmptyView = null;
        target.mViewAttacher = null;
        target.mPullLayout = null;
    }
}
