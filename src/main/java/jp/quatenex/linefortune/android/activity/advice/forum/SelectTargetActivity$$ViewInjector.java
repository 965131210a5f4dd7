/*
 * Fills SelectTargetActivity's title view field from the source by resource id, requiring the view
 * to exist, and reset clears that reference again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.ButterKnife;

public class SelectTargetActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.advice.forum.SelectTargetActivity> {
    public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.advice.forum.SelectTargetActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427502, "field 'mActivityTitleView'");
        target.mActivityTitleView = (jp.quatenex.linefortune.android.view.ActivityTitleView) view;
    }

    public void reset(jp.quatenex.linefortune.android.activity.advice.forum.SelectTargetActivity target) {
        target.mActivityTitleView = null;
    }
}
