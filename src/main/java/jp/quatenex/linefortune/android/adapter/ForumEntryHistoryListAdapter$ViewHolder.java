/*
 * Caches the six views of one forum history row; titleView is an EllipsizingTextView so the
 * adapter can read back its full text.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.view.EllipsizingTextView;
import jp.quatenex.linefortune.android.view.ProfileImageView;

class ForumEntryHistoryListAdapter$ViewHolder extends BaseViewHolder {

   EllipsizingTextView  titleView;
   TextView  paidAmountView;
   TextView  datetimeView;
   ProfileImageView  thumbnailImageView;
   ImageView  selectIcon;
   ImageView  forumMark;
   boolean  boundSelected;

}
