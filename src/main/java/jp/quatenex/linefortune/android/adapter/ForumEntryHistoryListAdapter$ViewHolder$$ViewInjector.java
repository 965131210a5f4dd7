/*
 * Fills a ForumEntryHistoryListAdapter$ViewHolder with the six row views that finder.a finds in
 * source, each call carrying the name of the field it fills, and casts each result to the field's
 * view type. reset sets all six fields back to null.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.EllipsizingTextView;
import jp.quatenex.linefortune.android.view.ProfileImageView;

public class ForumEntryHistoryListAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<ForumEntryHistoryListAdapter$ViewHolder> {
  public void inject(ButterKnife.Finder finder, final ForumEntryHistoryListAdapter$ViewHolder holder, Object source) {
    // The title must be an EllipsizingTextView because the adapter compares its getFullText with
    // the new content before resetting it.
    holder.titleView = ((EllipsizingTextView)finder.findRequiredView(source, 2131427670, "field 'titleView'"));
    holder.paidAmountView = ((TextView)finder.findRequiredView(source, 2131428018, "field 'paidAmountView'"));
    holder.datetimeView = ((TextView)finder.findRequiredView(source, 2131427678, "field 'datetimeView'"));
    holder.thumbnailImageView = ((ProfileImageView)finder.findRequiredView(source, 2131427669, "field 'thumbnailImageView'"));
    holder.selectIcon = ((ImageView)finder.findRequiredView(source, 2131428016, "field 'selectIcon'"));
    holder.forumMark = ((ImageView)finder.findRequiredView(source, 2131428017, "field 'forumMark'"));
  }

  public void reset(ForumEntryHistoryListAdapter$ViewHolder holder) {
    holder.titleView = null;
    holder.paidAmountView = null;
    holder.datetimeView = null;
    holder.thumbnailImageView = null;
    holder.selectIcon = null;
    holder.forumMark = null;
  }
}
