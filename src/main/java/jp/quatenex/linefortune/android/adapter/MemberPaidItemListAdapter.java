/*
 * Shows a member's paid items as rows with a title, the paid amount, the purchase date and a
 * thumbnail. A checked or unchecked status icon appears while the selectable base adapter is in
 * selection mode. Rows are recycled through a tagged ViewHolder. Each ViewHolder keeps the mode
 * seen at its own previous bind, so the title is set again only when the mode or the text has
 * changed.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.LFPaidItem;
import jp.quatenex.linefortune.android.view.EllipsizingTextView;
import jp.quatenex.linefortune.android.view.ProfileImageView;

public class MemberPaidItemListAdapter extends SelectableArrayAdapter<LFPaidItem> {
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public MemberPaidItemListAdapter(Context context) {
        // Starts with an empty list; items come in through the base adapter.
        super(context, new ArrayList<LFPaidItem>());
        inflater = LayoutInflater.from(context);
        imageLoader = LFApplication.getImageLoader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        ViewHolder holder;

        if (convertView == null) {
            row = inflater.inflate(R.layout.list_item_member_paid_item, parent, false);

            holder = new ViewHolder();
            holder.titleView = row.findViewById(R.id.name);
            holder.priceView = row.findViewById(R.id.price);
            holder.dateView = row.findViewById(R.id.date);
            holder.thumbnailView = row.findViewById(R.id.image);
            holder.statusIcon = row.findViewById(R.id.status_icon);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        // In selection mode the icon reflects isSelected(position); outside selection mode the
        // icon is removed from layout.
        boolean currentSelectionMode = isSelectionMode();
        if (currentSelectionMode) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            if (isSelected(position)) {
                holder.statusIcon.setImageResource(R.drawable.status_icon_checked);
            } else {
                holder.statusIcon.setImageResource(R.drawable.status_icon_unchecked);
            }
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        LFPaidItem paidItem = getItem(position);
        // The amount is shown as a bare integer, with no currency or grouping.
        holder.priceView.setText(Integer.toString(paidItem.payment_record.paid_amount));
        holder.dateView.setText(paidItem.payment_record.datetime);
        LFItemMinimum item = paidItem.item;

        final String title = item.name;
        // Setting the text is skipped when the title already equals getFullText() and the mode is
        // unchanged, which avoids resetting the EllipsizingTextView on every bind.
        if (holder.boundSelectionMode != currentSelectionMode ||
                !holder.titleView.getFullText().equals(title)) {
            holder.titleView.setText(item.name);
        }
        holder.boundSelectionMode = currentSelectionMode;

        // The thumbnail source depends on the service type: cp uses the parent service image, anan
        // and feature use the item image, and flowchart and onestep use the stamp. Other types
        // pass null rather than keep a recycled row's old URL.
        switch (item.service_type) {
            case cp:
                holder.thumbnailView.setImageUrl(item.parent_service.thumbnail_image.url, imageLoader);
                break;
            case anan:
            case feature:
                holder.thumbnailView.setImageUrl(item.thumbnail_image.url, imageLoader);
                break;
            case flowchart:
            case onestep:
                holder.thumbnailView.setImageUrl(item.thumbnail_stamp.url, imageLoader);
                break;
            default:
                holder.thumbnailView.setImageUrl(null, imageLoader);
                break;
        }

        return row;
    }

    private static class ViewHolder {
        TextView dateView;
        TextView priceView;
        EllipsizingTextView titleView;
        ProfileImageView thumbnailView;
        ImageView statusIcon;
        boolean boundSelectionMode;
    }
}
