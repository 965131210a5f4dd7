/*
 * inject assigns the row's four view fields from finder.a by view id and casts each to its field
 * type. reset sets all four back to null.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ProfileImageView;

public class CpServiceListItem$$ViewInjector implements butterknife.ButterKnife.Injector<CpServiceListItem> {
  public void inject(ButterKnife.Finder finder, final CpServiceListItem target, Object source) {
    target.contentView = finder.findRequiredView(source, 2131427668, "field 'mContentView'");
    target.titleView = ((TextView)finder.findRequiredView(source, 2131427670, "field 'mTitleView'"));
    target.descriptionView = ((TextView)finder.findRequiredView(source, 2131427700, "field 'mDescriptionView'"));
    target.thumbnailView = ((ProfileImageView)finder.findRequiredView(source, 2131427669, "field 'mThumbnailView'"));
  }

  public void reset(CpServiceListItem target) {
    target.contentView = null;
    target.titleView = null;
    target.descriptionView = null;
    target.thumbnailView = null;
  }
}
