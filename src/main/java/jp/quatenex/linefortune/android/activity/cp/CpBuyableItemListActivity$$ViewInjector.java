/*
 * Binds the two views of CpBuyableItemListActivity. inject finds each required view by id in
 * source and casts it into the matching field. reset sets both fields back to null.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class CpBuyableItemListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.cp.CpBuyableItemListActivity> {
  public void inject(Finder finder, final jp.quatenex.linefortune.android.activity.cp.CpBuyableItemListActivity target, Object source) {
      View view;
      // The description string names the field in the error ButterKnife raises when the view is
      // absent.
      view = finder.findRequiredView(source, R.id.activity_title_view, "field 'mActivityTitleView'");
      target.mActivityTitleView = (ActivityTitleView) view;

      view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
      target.mListView = (AutoPageableListView) view;
  }

  public void reset(jp.quatenex.linefortune.android.activity.cp.CpBuyableItemListActivity target) {
      target.mActivityTitleView = null;
      target.mListView = null;
  }
}
