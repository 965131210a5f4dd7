/*
 * Shows subcategory names as plain single-line rows whose views are built in code rather than
 * inflated from a layout. A recycled row is reused as it is, and only its padding and text are
 * reset for the new position.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFSubcategory;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class SubCategoryListAdapter extends ArrayAdapter<LFSubcategory> {

    public SubCategoryListAdapter(Context context) {
        // Passes 0 as the layout resource because getView builds every row itself and never lets
        // ArrayAdapter inflate one.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Color, text size, ripple background and the fixed side_menu_item_height are applied only
        // when a new row is created. Recycled rows already carry them.
        if (convertView == null) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xe5c1cbf1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setBackgroundResource(R.drawable.white_ripple);
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.side_menu_item_height);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView = textView;
        }
        TextView textView = (TextView) convertView;
        // Padding is set on every bind, so a recycled row always ends up with the 15dp left inset.
        textView.setPadding(ViewUtils.dpToPx(15), 0, 0, 0);
        LFSubcategory subcategory = getItem(position);
        textView.setText(subcategory.name);
        return convertView;
    }
}
