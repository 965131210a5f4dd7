/*
 * Lists paid items and shows each one's payment date text. A ViewHolder kept in the row's tag lets
 * recycled rows skip the view lookup.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFPaidItem;

public class CpItemPaidItemListAdapter extends ArrayAdapter<LFPaidItem> {
    private Context context;
    private LayoutInflater inflater;

    public CpItemPaidItemListAdapter(Context context, List<LFPaidItem> items) {
        super(context, 0, items);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    private static class ViewHolder {
        TextView dateText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it to the list.
            convertView = this.inflater.inflate(R.layout.cp_item_paid_item_list_item, parent, false);
            holder = new ViewHolder();
            holder.dateText = convertView.findViewById(R.id.cp_item_paid_item_date_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LFPaidItem paidItem = getItem(position);
        // The datetime string from payment_record is shown exactly as received.
        holder.dateText.setText(paidItem.payment_record.datetime);
        return convertView;
    }
}
