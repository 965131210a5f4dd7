/*
 * Lists the user's forum entry history, showing per row the consultation text, paid amount, entry
 * time, the advice's actor image and a campaign mark, plus a selection icon when selection mode is
 * on. Selection state comes from SelectableArrayAdapter. Each row's holder remembers the mode seen on
 * its previous bind, so the title is only reset when the mode changed or the text differs.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFForumHistory;
import jp.quatenex.linefortune.android.util.DateUtils;

public class ForumEntryHistoryListAdapter extends SelectableArrayAdapter<LFForumHistory> {

    private LayoutInflater inflater;

    public ForumEntryHistoryListAdapter(Context context) {
        // Starts with an empty list of history entries.
        super(context, new ArrayList<LFForumHistory>());
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumEntryHistoryListAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(2130903184, parent, false);
            holder = new ForumEntryHistoryListAdapter$ViewHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ForumEntryHistoryListAdapter$ViewHolder) convertView.getTag();
        }

        boolean selected = isSelectionMode();
        if (selected) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            if (isSelected(position)) {
                holder.selectIcon.setImageResource(2130837771);
            } else {
                holder.selectIcon.setImageResource(2130837770);
            }
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        LFForumHistory item = getItem(position);

        // An entry with no payment record shows 0 as the paid amount.
        if (item.payment_record == null) {
            holder.paidAmountView.setText("0");
        } else {
            holder.paidAmountView.setText(Integer.toString(item.payment_record.paid_amount));
        }

        // entered_at is multiplied by the long 1000L, so for example 1400000000 becomes
        // 1400000000000 milliseconds without int overflow.
        holder.datetimeView.setText(DateUtils.formatMillis(item.entered_at * 1000L, "yyyy.MM.dd HH:mm"));

        // Only re-set the title when the mode changed or the text differs, to keep the ellipsizing state
        if (holder.boundSelected != selected || !holder.titleView.getFullText().equals(item.consultation.content)) {
            holder.titleView.setText(item.consultation.content);
        }
        holder.boundSelected = selected;
        holder.thumbnailImageView.setImageUrl(item.advice.getActorImageUrl(), LFApplication.getImageLoader());

        if (item.is_campaign) {
            holder.forumMark.setImageResource(2130837884);
        } else {
            holder.forumMark.setImageResource(2130837885);
        }
        holder.forumMark.setVisibility(View.VISIBLE);

        return convertView;
    }

}
