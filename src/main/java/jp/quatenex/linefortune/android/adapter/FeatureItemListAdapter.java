/*
 * Binds LFFeatureItemMinimum objects to reusable FeatureItemMinimumListItem rows with the CP
 * theme, setting the screen name and a MENU_TAP analytics category on every bind before the item
 * itself. The screen name is null until setAnalyticsScreenName is called, and a row only picks up
 * a change when it is bound again.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;
import jp.quatenex.linefortune.android.view.FeatureItemMinimumListItem;

public class FeatureItemListAdapter extends ArrayAdapter<LFFeatureItemMinimum> {
    private Context context;
    private String analyticsScreenName;

    public FeatureItemListAdapter(Context context, List<LFFeatureItemMinimum> list) {
        super(context, 0, list);
        this.context = context;
    }

    public final void setAnalyticsScreenName(String analyticsScreenName) {
        this.analyticsScreenName = analyticsScreenName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new FeatureItemMinimumListItem(context, TitleBarActivity.ThemeType.CP, 1, null);
        }

        // A recycled view can be cast to FeatureItemMinimumListItem because this adapter only ever
        // creates that type.
        FeatureItemMinimumListItem item = (FeatureItemMinimumListItem) convertView;
        item.setAnalyticsScreenName(analyticsScreenName);
        item.setAnalyticsCategory(Category.MENU_TAP);
        item.setItem(getItem(position));

        return item;
    }

}
