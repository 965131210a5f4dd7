/*
 * Lists CP items in CpItemMinimumListItem rows and passes each row the analytics screen name and
 * label set on the adapter when the row is bound.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.view.cp.CpItemMinimumListItem;

public class CpItemListAdapter extends ArrayAdapter<LFCpItemMinimum> {
    private String analyticsLabel;
    private String analyticsScreenName;

    public CpItemListAdapter(Context context) {
        super(context, 0);
    }

    public CpItemListAdapter(Context context, List<LFCpItemMinimum> items) {
        super(context, 0, items);
    }

    /**
     * Read on each bind, so a value set after rows are shown reaches only rows bound later.
     */
    public final void setAnalyticsScreenName(String value) {
        this.analyticsScreenName = value;
    }

    public final void setAnalyticsLabel(String value) {
        this.analyticsLabel = value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again rather than rebuilt, so every analytics field and the item
        // are set each time to overwrite what the row held before.
        CpItemMinimumListItem view = convertView == null ? new CpItemMinimumListItem(getContext(), TitleBarActivity.ThemeType.CP, 1, null) : (CpItemMinimumListItem) convertView;
        view.setAnalyticsScreenName(this.analyticsScreenName);
        view.setAnalyticsCategory(Category.MENU_TAP);
        view.setAnalyticsLabel(this.analyticsLabel);
        LFCpItemMinimum item = getItem(position);
        view.setItem(item);
        return view;
    }
}
