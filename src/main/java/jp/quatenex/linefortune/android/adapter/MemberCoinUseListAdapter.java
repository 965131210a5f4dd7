/*
 * Rows of the coin use history: what the coins were spent on, when, and how many.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCoinPayment;

public class MemberCoinUseListAdapter extends ArrayAdapter<LFCoinPayment> {

    public MemberCoinUseListAdapter(Context context, List<LFCoinPayment> list) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1,
                list == null ? new ArrayList<LFCoinPayment>() : new ArrayList<LFCoinPayment>(list));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        LFCoinPayment payment = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(payment.title);
        // light words: the history lists on the coin screen's dark ground
        ((TextView) row.findViewById(android.R.id.text1)).setTextColor(0xFFFFFFFF);
        ((TextView) row.findViewById(android.R.id.text2)).setTextColor(0xFFB8C0E0);
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                (payment.datetime == null ? "" : payment.datetime + "  ") + "-" + payment.paid_amount);
        return row;
    }
}
