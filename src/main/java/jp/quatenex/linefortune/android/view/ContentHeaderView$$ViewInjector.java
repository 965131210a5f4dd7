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
  public void inject(ButterKnife.Finder paramFinder, ContentHeaderView paramContentHeaderView, Object paramObject)
  {
    paramContentHeaderView.titleView = ((TextView)paramFinder.findRequiredView(paramObject, 2131428152, "field 'mTitleView'"));
    paramContentHeaderView.moreLookButton = ((TextView)paramFinder.findRequiredView(paramObject, 2131428154, "field 'mMoreLookButton'"));
    paramContentHeaderView.newIcon = ((ImageView)paramFinder.findRequiredView(paramObject, 2131428153, "field 'mNewIcon'"));
    paramContentHeaderView.arrowIcon = ((ImageView)paramFinder.findRequiredView(paramObject, 2131428155, "field 'mArrowIcon'"));
  }

  public void reset(ContentHeaderView paramContentHeaderView)
  {
    paramContentHeaderView.titleView = null;
    paramContentHeaderView.moreLookButton = null;
    paramContentHeaderView.newIcon = null;
    paramContentHeaderView.arrowIcon = null;
  }
}
