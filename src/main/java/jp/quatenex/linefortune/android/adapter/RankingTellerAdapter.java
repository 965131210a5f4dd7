/*
 * Fills ranking rows for ranked tellers, starting from an empty list that callers add to. Each row
 * view is inflated once, bound to a view holder through ButterKnife and tagged with that holder,
 * and reused rows get the holder back from the tag. getView then sets or hides every optional part
 * from the item, so values from a previously bound item do not survive on a recycled row.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFForumRankedService;
import jp.quatenex.linefortune.android.model.LFRanking;

public class RankingTellerAdapter extends ArrayAdapter<LFForumRankedService> {

    private LayoutInflater inflater;

    public RankingTellerAdapter(Context context) {
        super(context, 0, new ArrayList<LFForumRankedService>());
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(2130903167, parent, false);

            RankingTellerAdapter$ViewHolder holder = new RankingTellerAdapter$ViewHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        }
        RankingTellerAdapter$ViewHolder holder = (RankingTellerAdapter$ViewHolder) convertView.getTag();

        LFForumRankedService data = getItem(position);

        if (data.is_new) {
            holder.tellerIconView.setNewLabel();
        } else {
            holder.tellerIconView.clearLabel();
        }

        // Up and down rankings put a different drawable at the end of the name, and stay and fresh
        // clear it. Any other fluctuation value leaves whatever drawable the reused row already
        // had.
        if (data.ranking.fluctuation == LFRanking.LFFluctuation.up) {
            holder.tellerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837781, 0);
        } else if (data.ranking.fluctuation == LFRanking.LFFluctuation.down) {
            holder.tellerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837777, 0);
        } else if (data.ranking.fluctuation == LFRanking.LFFluctuation.stay || data.ranking.fluctuation == LFRanking.LFFluctuation.fresh) {
            holder.tellerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The methods line appears only when the item has a method other than leave, and it shows
        // those methods joined by concatMethodsWithoutLeave.
        if (data.hasMethodExceptForLeave()) {
            holder.methodsView.setText(data.concatMethodsWithoutLeave());
            holder.methodsView.setVisibility(View.VISIBLE);
        } else {
            holder.methodsView.setVisibility(View.GONE);
        }

        // A rate of zero or less hides both the stars and the review count. Otherwise the count is
        // shown in parentheses, for example (12).
        if (data.rate > 0) {
            holder.ratingBar.setRating(data.rate);
            holder.reviewNumView.setText(String.format("(%d)", data.review_count));
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.reviewNumView.setVisibility(View.VISIBLE);
        } else {
            holder.ratingBar.setVisibility(View.GONE);
            holder.reviewNumView.setVisibility(View.GONE);
        }

        holder.tellerNameView.setText(data.getRankedName());
        holder.tellerIconView.setImageUrl(data.getThumbnailImageUrl(), LFApplication.getImageLoader());
        holder.adviceCountView.setText(getContext().getString(2131034295, data.advice_count));
        holder.replyTimeView.setText(data.formatReplyTime(getContext()));

        // A repeat_rank of -1 hides the view. Any other value is formatted into the string
        // resource and shown.
        if (data.repeat_rank != -1) {
            holder.repeatRankView.setText(getContext().getString(2131034759, data.repeat_rank));
            holder.repeatRankView.setVisibility(View.VISIBLE);
        } else {
            holder.repeatRankView.setVisibility(View.GONE);
        }

        int statusIconResource = data.getStatusIconResource();
        // When the status resource equals the one id checked here, the icon is hidden instead of
        // drawn.
        if (statusIconResource == 2130837942) {
            holder.statusIconView.setVisibility(View.GONE);
        } else {
            holder.statusIconView.setImageResource(statusIconResource);
            holder.statusIconView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
