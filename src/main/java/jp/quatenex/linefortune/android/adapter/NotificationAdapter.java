/*
 * Shows notifications as rows with the actor's image, the message and a relative creation time.
 * ButterKnife fills a ViewHolder that is kept as the row's tag. Read and unread notifications get
 * different background colors.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFNotification;

public class NotificationAdapter extends ArrayAdapter<LFNotification> {
    private LayoutInflater inflater;

    public NotificationAdapter(Context context) {
        super(context, 0, new ArrayList<LFNotification>());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // New rows are inflated and injected once; recycled rows reuse the holder kept in their
        // tag, which the next line reads in both cases.
        if (convertView == null) {
            row = inflater.inflate(R.layout.list_item_notification, parent, false);
            holder = new ViewHolder();
            ButterKnife.inject(holder, row);
            row.setTag(holder);
        }
        holder = (ViewHolder) row.getTag();
        final LFNotification item = getItem(position);
        holder.iconImageView.setImageUrl(item.actor.image_url, LFApplication.getImageLoader());
        holder.messageView.setText(item.message);
        // The relative time text is built with this adapter's context.
        holder.timeView.setText(item.getRelativeCreatededAt(this.getContext()));
        // The background is set in both branches on every bind, so a recycled row never keeps the
        // other state's color.
        if (item.is_read) {
            row.setBackgroundColor(0xFF2F3D77);
        } else {
            row.setBackgroundColor(0xFF374582);
        }

        return row;
    }

    static class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.icon_image_view) NetworkImageView iconImageView;
        @InjectView(R.id.message) TextView messageView;
        @InjectView(R.id.time) TextView timeView;
    }
}
