/*
 * Holds the child views of one ranking row. The matching view injector fills it, and it is kept as
 * the row's tag so getView can reuse the views without looking them up again.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import jp.quatenex.linefortune.android.view.ProfileImageView;

class RankingTellerAdapter$ViewHolder extends BaseViewHolder
{

    TextView replyTimeView;

    TextView adviceCountView;

    TextView repeatRankView;

    ImageView statusIconView;

    TextView reviewNumView;

    RatingBar ratingBar;

    TextView methodsView;

    ProfileImageView tellerIconView;

    TextView tellerNameView;

}
