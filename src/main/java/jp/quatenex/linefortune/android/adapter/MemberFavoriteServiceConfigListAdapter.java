/*
 * Rows of the favourite-service settings lists: each service's name with a check that shows
 * whether it is a favourite (tapping a row toggles it in the list fragment).
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFServiceWithFavorite;

public class MemberFavoriteServiceConfigListAdapter extends ArrayAdapter<LFServiceWithFavorite> {

    public MemberFavoriteServiceConfigListAdapter(Context context, List<LFServiceWithFavorite> services) {
        super(context, android.R.layout.simple_list_item_multiple_choice,
                new ArrayList<LFServiceWithFavorite>(services == null ? new ArrayList<LFServiceWithFavorite>() : services));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        LFServiceWithFavorite service = getItem(position);
        row.setText(service.name);
        row.setChecked(service.is_favorite);
        return row;
    }
}
