/*
 * Rows of the coin charge history: title, date, the coins charged and the bonus coins, and when
 * they expire.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFCoinCharge;

/**
 * Uses the platform two-line row, with the title on the first line and a detail line built from
 * the charge's optional fields on the second. The constructor copies the given list, so later
 * changes to the caller's list do not reach the adapter.
 */
public class MemberCoinChargeListAdapter extends ArrayAdapter<LFCoinCharge> {

    public MemberCoinChargeListAdapter(Context context, List<LFCoinCharge> list) {
        // A null list gives an empty adapter instead of failing.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1,
                list == null ? new ArrayList<LFCoinCharge>() : new ArrayList<LFCoinCharge>(list));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        LFCoinCharge charge = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(charge.title);
        // light words: the history lists on the coin screen's dark ground
        ((TextView) row.findViewById(android.R.id.text1)).setTextColor(0xFFFFFFFF);
        ((TextView) row.findViewById(android.R.id.text2)).setTextColor(0xFFB8C0E0);
        // Each part is added only when present: with charged 500, bonus 50 and no date or expiry
        // the line reads "+500 (+50)", and a null or zero amount is left out.
        StringBuilder detail = new StringBuilder();
        if (charge.datetime != null) detail.append(charge.datetime).append("  ");
        if (charge.charged_amount != null && charge.charged_amount > 0) detail.append("+").append(charge.charged_amount);
        if (charge.bonus_amount != null && charge.bonus_amount > 0) detail.append(" (+").append(charge.bonus_amount).append(")");
        if (charge.expire_date != null) detail.append("  ~").append(charge.expire_date);
        ((TextView) row.findViewById(android.R.id.text2)).setText(detail);
        return row;
    }
}
