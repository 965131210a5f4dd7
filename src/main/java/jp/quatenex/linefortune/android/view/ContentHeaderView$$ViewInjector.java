/*
 * Binds and unbinds ContentHeaderView's four child views. inject looks each one up by id through
 * the ButterKnife finder in the given source object and casts it to its field type, and
 * findRequiredView fails when an id is missing, naming the quoted field in its message. reset sets
 * the same fields back to null.
 */
package jp.quatenex.linefortune.android.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ContentHeaderView$$ViewInjector implements butterknife.ButterKnife.Injector<ContentHeaderView>
{
  public void inject(ButterKnife.Finder finder, ContentHeaderView target, Object source)
  {
    target.titleView = ((TextView)finder.findRequiredView(source, 2131428152, "field 'mTitleView'"));
    target.moreLookButton = ((TextView)finder.findRequiredView(source, 2131428154, "field 'mMoreLookButton'"));
    target.newIcon = ((ImageView)finder.findRequiredView(source, 2131428153, "field 'mNewIcon'"));
    target.arrowIcon = ((ImageView)finder.findRequiredView(source, 2131428155, "field 'mArrowIcon'"));
  }

  public void reset(ContentHeaderView target)
  {
    target.titleView = null;
    target.moreLookButton = null;
    target.newIcon = null;
    target.arrowIcon = null;
  }
}
