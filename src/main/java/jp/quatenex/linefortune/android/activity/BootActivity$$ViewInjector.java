/*
 * Assigns BootActivity's two injected view fields, the tab menu view and the FragmentTabHost, from
 * what the finder returns for each view id and field name; reset sets both back to null.
 */
package jp.quatenex.linefortune.android.activity;

import android.support.v4.app.FragmentTabHost;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.top.FortuneTabMenuView;

public class BootActivity$$ViewInjector implements butterknife.ButterKnife.Injector<BootActivity> {
  public void inject(ButterKnife.Finder finder, final BootActivity target, Object source) {
    target.mTabMenuView = (FortuneTabMenuView) finder.findRequiredView(source, 2131428003, "field 'mTabMenuView'");
    target.mTabHost = (FragmentTabHost) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
  }

  public void reset(BootActivity target) {
    target.mTabMenuView = null;
    target.mTabHost = null;
  }
}
