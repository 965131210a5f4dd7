/*
 * Binds StarItemResultActivity's tab container to the view of activity_star_item_result (the ButterKnife
 * injector that the first commit lacked; served ButterKnife 6.1.0 looks it up by this name).
 */
package jp.quatenex.linefortune.android.activity;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;

public class StarItemResultActivity$$ViewInjector implements ButterKnife.Injector<StarItemResultActivity> {
  public void inject(ButterKnife.Finder finder, StarItemResultActivity target, Object source) {
    target.mContainer = (ViewGroup) finder.findRequiredView(source, R.id.activity_star_item_result_container, "field 'mContainer'");
  }

  public void reset(StarItemResultActivity target) {
    target.mContainer = null;
  }
}
