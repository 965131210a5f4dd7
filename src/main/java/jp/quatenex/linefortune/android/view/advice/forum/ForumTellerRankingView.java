/*
 * Shows a row of ranked tellers, each an inflated item with a thumbnail and a "rank.name" label,
 * and reports taps to a listener. setRanking rebuilds the container from the list and stores each
 * LFForumRankedService as the item view's tag; onClick reads the tag back and passes it on. The
 * constructor also makes this the click listener of the R.id.containable view, whose tag is cast
 * the same way.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFForumRankedService;

public class ForumTellerRankingView extends FrameLayout implements View.OnClickListener {

    ViewGroup rootView;

    ViewGroup container;

    private OnRankedTellerClickListener rankedTellerClickListener;

    public ForumTellerRankingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2130903227, this);
        ButterKnife.inject(this);
        findViewById(R.id.containable).setOnClickListener(this);
    }

    /**
     * Casts the tapped view's tag to LFForumRankedService; a view with no tag passes null on, and
     * a tag of another type throws. With no listener set, taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (rankedTellerClickListener != null) {
            LFForumRankedService service = (LFForumRankedService) v.getTag();
            rankedTellerClickListener.onRankedTellerClick(service);
        }
    }

    public void setOnRankedTellerClickListener(
            OnRankedTellerClickListener onRankedTellerClickListener) {
        rankedTellerClickListener = onRankedTellerClickListener;
    }

    /**
     * Clears earlier items first, so a second call replaces the list rather than appending; an
     * empty list leaves the container empty. Rank 1 named X gives the label "1.X".
     */
    public void setRanking(List<LFForumRankedService> rankings) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < rankings.size(); i++) {
            LFForumRankedService service = rankings.get(i);
            // Inflated against rootView to get layout params but not attached to it; it is added
            // to container below.
            View view = inflater.inflate(2130903228, rootView, false);
            NetworkImageView thumbnailImageView = (NetworkImageView) view
                    .findViewById(R.id.thumbnail_image);
            TextView nameView = view.findViewById(R.id.name);
            thumbnailImageView.setImageUrl(service.getThumbnailImageUrl(),
                    LFApplication.getImageLoader());
            nameView.setText(service.ranking.rank + "." + service.name);
            view.setTag(service);
            view.setOnClickListener(this);
            container.addView(view);
        }
    }

    public static interface OnRankedTellerClickListener {
        public void onRankedTellerClick(LFForumRankedService service);
    }
}
