/*
 * Shows categories in a list. Each row is a CpCategoryListItem built with the view type given at
 * construction, and every bind sets its category and the screen name again.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity$CategoryViewType;
import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.view.cp.CpCategoryListItem;

public class CpCategoryListAdapter extends ArrayAdapter<LFCategory> {
    private Context context;
    private CpCategoryListActivity$CategoryViewType viewType;
    private String screenName;

    public CpCategoryListAdapter(Context context, List<LFCategory> resource, CpCategoryListActivity$CategoryViewType viewType, String screenName) {
        super(context, 0, resource);
        this.context = context;
        this.viewType = viewType;
        this.screenName = screenName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and keeps the view type it was built with, which
        // matches because the type is fixed for the whole adapter.
        CpCategoryListItem item = convertView == null ? new CpCategoryListItem(this.context, this.viewType) : (CpCategoryListItem) convertView;
        LFCategory category = getItem(position);
        item.setCategory(category, this.screenName);
        return item;
    }
}
