/*
 * Generated ButterKnife binder that looks up the title view by resource ID and stores it in the
 * activity's field; reset sets the field back to null.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class ProfileEditActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ProfileEditActivity> {
  public void inject(Finder finder, final ProfileEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427487, "field 'mActivityTitleView'");
    target.mActivityTitleView = (ActivityTitleView) view;
  }

  public void reset(ProfileEditActivity target) {
    target.mActivityTitleView = null;
  }
}
