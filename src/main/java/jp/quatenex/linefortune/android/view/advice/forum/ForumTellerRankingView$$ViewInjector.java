/*
 * Binds ForumTellerRankingView's rootView and container by id during construction, and reset
 * clears both; a missing id makes findRequiredView fail.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import butterknife.ButterKnife.Finder;

public class ForumTellerRankingView$$ViewInjector implements butterknife.ButterKnife.Injector<ForumTellerRankingView> {
  public void inject(Finder finder, final ForumTellerRankingView target, Object source) {
    target.rootView = (android.view.ViewGroup) finder.findRequiredView(source, 2131428205, "field 'mRootView'");
    target.container = (android.view.ViewGroup) finder.findRequiredView(source, 2131428207, "field 'mContainer'");
  }

  public void reset(ForumTellerRankingView target) {
    target.rootView = null;
    target.container = null;
  }
}
