/*
 * Rows of the forum category pickers. A category with id -1 is a section header (greyed, not
 * tappable); a category with subcategories shows an arrow mark.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.LFSimpleCategory;

public class ForumCategoryListAdapter extends ArrayAdapter<LFSimpleCategory> {

    public ForumCategoryListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).id != -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        LFSimpleCategory category = getItem(position);
        boolean header = category.id == -1;
        row.setText(category.has_subcategory ? category.name + "  >" : category.name);
        row.setAlpha(header ? 0.6f : 1f);
        return row;
    }
}
