/*
 * Lists ranked CP items in CpRankedItemListItem rows, tags their analytics as menu taps and gives
 * the first row extra top padding.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.cp.CpRankedItemListItem;

public class CpRankedItemAdapter extends ArrayAdapter<LFCpRankedItem> {
    private String analyticsScreenName;
    private Context context;
    private String titleText;

    public CpRankedItemAdapter(Context context, List<LFCpRankedItem> items, String titleText) {
        super(context, 0, items);
        this.context = context;
        this.titleText = titleText;
    }

    public final void setAnalyticsScreenName(String value) {
        this.analyticsScreenName = value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only newly built rows get the title text; a recycled row keeps the one it was built
        // with, which is the same for the whole adapter.
        CpRankedItemListItem item = convertView == null ? new CpRankedItemListItem(this.context, TitleBarActivity.ThemeType.CP, this.titleText) : (CpRankedItemListItem) convertView;
        item.setAnalyticsScreenName(this.analyticsScreenName);
        item.setAnalyticsCategory(Category.MENU_TAP);
        LFCpRankedItem rankedItem = getItem(position);
        item.setItem(rankedItem);
        // Padding is set in both branches because a recycled row may have been at position 0
        // before; without the reset a later row would keep the 7 dp gap.
        if (position == 0) {
            item.setPadding(0, ViewUtils.dpToPx(7.0f), 0, 0);
        } else {
            item.setPadding(0, 0, 0, 0);
        }
        return item;
    }
}
