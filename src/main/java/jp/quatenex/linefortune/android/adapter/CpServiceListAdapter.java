/*
 * Binds a list of LFCpService objects to reusable CpServiceListItem rows with the CP theme, giving
 * each row the screen name and a SERVICE_TAP analytics category before handing it its service. The
 * screen name is null until setAnalyticsScreenName is called, and a row only picks up a new name
 * when it is bound again.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.model.LFCpService;
import jp.quatenex.linefortune.android.view.cp.CpServiceListItem;

public class CpServiceListAdapter extends ArrayAdapter<LFCpService> {
    private Context context;
    private String analyticsScreenName;

    public CpServiceListAdapter(Context context, List<LFCpService> list) {
        // This getView builds its own rows, so the layout resource passed here is not used for
        // them.
        super(context, 0, list);
        this.context = context;
    }

    public final void setAnalyticsScreenName(String analyticsScreenName) {
        this.analyticsScreenName = analyticsScreenName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new CpServiceListItem(context, TitleBarActivity.ThemeType.CP, 1, null);
        }

        CpServiceListItem item = (CpServiceListItem) convertView;
        item.setAnalyticsScreenName(analyticsScreenName);
        item.setAnalyticsCategory(Category.SERVICE_TAP);
        item.setService(getItem(position));

        return item;
    }

}
