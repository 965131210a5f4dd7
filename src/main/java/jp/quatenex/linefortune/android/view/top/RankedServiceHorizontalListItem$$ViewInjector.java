/*
 * Assigns the thumbnail and title fields of RankedServiceHorizontalListItem from views looked up
 * by id in the source, and reset sets both back to null; the item's touch and data methods use
 * these fields without null checks.
 */
package jp.quatenex.linefortune.android.view.top;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ProfileImageView;

public class RankedServiceHorizontalListItem$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListItem> {
  public void inject(ButterKnife.Finder finder, jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListItem target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427970, "field 'mThumbnailImageView'");
    target.thumbnailImageView = (ProfileImageView) view;
    view = finder.findRequiredView(source, 2131427971, "field 'mTitleView'");
    target.titleView = (TextView) view;
  }

  public void reset(jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListItem target) {
    target.thumbnailImageView = null;
    target.titleView = null;
  }
}
