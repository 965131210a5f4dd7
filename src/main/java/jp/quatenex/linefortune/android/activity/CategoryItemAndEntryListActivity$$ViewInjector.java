/*
 * inject looks up the required view with the platform tabhost id and assigns it to mTabHost, and
 * reset sets the field back to null.
 */
package jp.quatenex.linefortune.android.activity;

import butterknife.ButterKnife;

public class CategoryItemAndEntryListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.CategoryItemAndEntryListActivity> {
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.CategoryItemAndEntryListActivity target, Object source) {
    target.mTabHost = (android.support.v4.app.FragmentTabHost) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
  }

  public void reset(jp.quatenex.linefortune.android.activity.CategoryItemAndEntryListActivity target) {
    target.mTabHost = null;
  }
}
