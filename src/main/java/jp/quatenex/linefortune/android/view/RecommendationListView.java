/*
 * A vertical list of recommendation units (below results and on the home tab). Each unit shows a
 * ContentHeaderView with its name and one row per content; a row shows the content's name and, when
 * tapped, logs the tap (labelled with the unit's label and the item code) under the screen name set
 * by setAnalyticsScreenName and opens the content's detail URL from the hosting BaseActivity.
 * Forum-entry units show their entries' titles and open the entry's detail URL.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFRecommendationContent;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class RecommendationListView extends LinearLayout {

    private String mScreenName;

    public RecommendationListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecommendationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAnalyticsScreenName(String screenName) {
        mScreenName = screenName;
    }

    /** Replaces the units shown. */
    public void setRecommendationList(List<LFRecommendation> recommendations, String label) {
        removeAllViews();
        appendRecommendations(recommendations, label);
    }

    /** Adds units after those shown; taps are logged as RECOMMENDATION_UNIT. */
    public void appendRecommendations(List<LFRecommendation> recommendations, String label) {
        addUnits(recommendations, Category.RECOMMENDATION_UNIT, label);
    }

    /** Adds units whose taps are logged under the given category. */
    public void addRecommendationViews(List<LFRecommendation> recommendations, Category tapCategory, Category moreCategory) {
        addUnits(recommendations, tapCategory, null);
    }

    private void addUnits(List<LFRecommendation> recommendations, Category tapCategory, String label) {
        if (recommendations == null) {
            return;
        }
        for (LFRecommendation recommendation : recommendations) {
            if (recommendation == null || recommendation.contents == null || recommendation.contents.isEmpty()) {
                continue;
            }
            ContentHeaderView header = new ContentHeaderView(getContext());
            header.setTitle(recommendation.name);
            addView(header);
            for (LFRecommendationContent content : recommendation.contents) {
                String name;
                String code;
                String url;
                if (recommendation.isForumContent()) {
                    LFForumEntry entry = content.toForumEntry();
                    name = entry.consultation != null ? entry.consultation.content : null;
                    code = String.valueOf(entry.entry_id);
                    url = entry.detail_url;
                } else {
                    LFCpItemMinimum item = content.toLFCpItemMinimum();
                    name = item.name;
                    code = item.item_code;
                    url = item.detail_url;
                }
                addView(row(name, tapCategory, label == null ? code : label + "," + code, url));
            }
        }
    }

    private View row(String name, final Category category, final String eventLabel, final String url) {
        TextView row = new TextView(getContext());
        row.setText(name);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int pad = ViewUtils.dpToPx(12);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScreenName != null) {
                    GA.trackEventWithLabel(mScreenName, category, Action.TAP, eventLabel);
                }
                if (url != null && getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).startActivityForResult(url, LFIntent.TransitionType.MODAL);
                }
            }
        });
        return row;
    }
}
