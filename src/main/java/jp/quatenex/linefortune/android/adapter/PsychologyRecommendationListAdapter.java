/*
 * Turns a fixed list of psychology items into list rows, reusing a row view when the list offers
 * one and otherwise building a new PSYCHOLOGY-themed item view. Each row is given the screen name
 * stored through setAnalyticsScreenName and the MENU_TAP category before its item is bound, so the
 * screen name should be set before any rows are drawn.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.model.LFFlowchartOrOnestepItemMinimum;
import jp.quatenex.linefortune.android.view.PsychologyItemListItem;

public class PsychologyRecommendationListAdapter extends ArrayAdapter<LFFlowchartOrOnestepItemMinimum> {

    private Context context;
    private String analyticsScreenName;

    public PsychologyRecommendationListAdapter(Context context, List<LFFlowchartOrOnestepItemMinimum> objects) {
        super(context, 0, objects);
        this.context = context;
    }

    public final void setAnalyticsScreenName(String screenName) {
        this.analyticsScreenName = screenName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PsychologyItemListItem listItem = (PsychologyItemListItem) ((convertView == null)
                ? new PsychologyItemListItem(context, TitleBarActivity.ThemeType.PSYCHOLOGY, 1, null) : convertView);
        // This is set again on every call because a recycled row may still hold values from an
        // earlier bind.
        listItem.setAnalyticsScreenName(analyticsScreenName);
        listItem.setAnalyticsCategory(Category.MENU_TAP);

        listItem.setItem(getItem(position));
        return listItem;
    }

}
