/*
 * Shows followable LFCpService entries with icon, name, description, a new label and a check mark
 * that reflects the selection state kept by SelectableArrayAdapter. Rows are recycled through a
 * ViewHolder that ButterKnife fills and that is stored in the view tag.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFCpService;

public class FollowListAdapter extends SelectableArrayAdapter<LFCpService> {

    public FollowListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowListAdapter$ViewHolder holder;

        // The holder is created once per inflated row and cached in the tag, so later binds skip
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(2130903163, parent, false);
            holder = new FollowListAdapter$ViewHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FollowListAdapter$ViewHolder) convertView.getTag();
        }

        LFCpService item = getItem(position);
        // The icon URL is set when the service has a thumbnail and cleared otherwise, because a
        // recycled row may still carry the previous item's icon.
        if (item.thumbnail_image != null) {
            holder.serviceIcon.setImageUrl(item.thumbnail_image.url, LFApplication.getImageLoader());
        } else {
            holder.serviceIcon.setImageUrl(null, LFApplication.getImageLoader());
        }
        holder.serviceName.setText(item.name);
        holder.serviceDescription.setText(item.description);
        // The label is cleared in the else branch because a recycled row may still carry the
        // previous item's new label.
        if (item.is_new) {
            holder.serviceIcon.setNewLabel();
        } else {
            holder.serviceIcon.clearLabel();
        }

        if (isSelected(position)) {
            holder.checkIcon.setImageResource(2130837824);
        } else {
            holder.checkIcon.setImageResource(2130837825);
        }

        return convertView;
    }

}
