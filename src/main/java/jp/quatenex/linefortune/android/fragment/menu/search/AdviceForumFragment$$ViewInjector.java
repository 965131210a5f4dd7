/*
 * Binds the fragment's empty view and grid from a view by id, and sets both back to null on reset;
 * the fragment's ButterKnife.inject and ButterKnife.reset calls land here.
 */
package jp.quatenex.linefortune.android.fragment.menu.search;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView;

public class AdviceForumFragment$$ViewInjector implements butterknife.ButterKnife.Injector<AdviceForumFragment> {
  public void inject(Finder finder, final AdviceForumFragment target, Object source) {
    target.mEmptyView = (TextView) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mGridView = (StaggeredGridView) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
  }

  public void reset(AdviceForumFragment target) {
    target.mEmptyView = null;
    target.mGridView = null;
  }
}
