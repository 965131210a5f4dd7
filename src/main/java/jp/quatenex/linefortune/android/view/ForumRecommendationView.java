/*
 * Builds a block for each forum recommendation and skips recommendations that are not forum
 * content. Each block has a header with the recommendation name and one EntryDetailWithAdviceView
 * per content item, with the advice area hidden. Tapping an entry logs an analytics event and
 * opens the entry's detail URL modally from the hosting BaseActivity.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFRecommendationContent;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailWithAdviceView;

public class ForumRecommendationView extends LinearLayout {

	public ForumRecommendationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRecommendations(List<LFRecommendation> recommendations) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// New blocks are appended without clearing old ones, so calling this twice adds duplicate
		// blocks.
		for(LFRecommendation recommendation : recommendations) {
			if(!recommendation.isForumContent()) continue;

			View view = inflater.inflate(R.layout.item_forum_recommendation, this, false);
			ContentHeaderView headerView = ButterKnife.findById(view, R.id.item_forum_recommendation_header);
			headerView.setTitle(recommendation.name);

			ViewGroup container = ButterKnife.findById(view, R.id.item_forum_recommendation_container);
			for(final LFRecommendationContent content : recommendation.contents) {
				EntryDetailWithAdviceView entryView = new EntryDetailWithAdviceView(getContext());

				// Each entry is half the screen width minus 30dp. Entries after the first in a
				// block get a 10dp left margin to separate them.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.getScreenWidth()/2 - ViewUtils.dpToPx(30), ViewGroup.LayoutParams.MATCH_PARENT);
				if(container.getChildCount() > 0) params.leftMargin = ViewUtils.dpToPx(10);
				entryView.setLayoutParams(params);
				entryView.setForumEntry(content.toForumEntry());
				entryView.hideAdviceContainer();
				entryView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = content.toForumEntry().detail_url;
						// The context must be a BaseActivity, or this cast throws when the entry
						// is tapped.
						BaseActivity activity = (BaseActivity) getContext();
						GA.trackEventWithLabel(activity, Category.RELATED_CONSULTATION, Action.TAP, url);
						activity.startActivityForResult(url, TransitionType.MODAL);
					}
				});
				container.addView(entryView);
			}
			addView(view);
		}
	}
}
