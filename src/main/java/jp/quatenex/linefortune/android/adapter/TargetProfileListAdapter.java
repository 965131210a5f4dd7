/*
 * Lists target profiles in one of two row layouts, chosen by whether the inherited adapter is in
 * selection mode. In selection mode, a check mark reflects the adapter's own per-position
 * selection. Otherwise an edit row is shown, with an icon picked by the mode given at
 * construction. Every call inflates a fresh row and never reuses convertView, so each row is built
 * from scratch.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.view.ProfileDetailView;

public class TargetProfileListAdapter extends SelectableArrayAdapter<TargetProfileItem> {

    private LayoutInflater inflater;
    /**
     * Used only outside selection mode. 0 shows an on/off toggle taken from the item, and any
     * other value shows a pen icon.
     */
    private int mode;

    public TargetProfileListAdapter(Context context, List<TargetProfileItem> items, int mode) {
        super(context, items);
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ProfileDetailView profileDetailView;
        ImageView checkImageView;
        // The two branches read selection from different places. Here it is isSelected(position)
        // on the adapter, while the edit branch reads item.isSelected() on the item itself.
        if (isSelectionMode()) {
            view = inflater.inflate(R.layout.list_row_profile_select, parent, false);
            profileDetailView = view.findViewById(R.id.profile_detail_view);
            checkImageView = view.findViewById(R.id.check_image_view);
            profileDetailView.setProfile(getItem(position).getParam());
            if (isSelected(position)) {
                checkImageView.setImageResource(R.drawable.img_check_on);
            } else {
                checkImageView.setImageResource(R.drawable.img_check_off);
            }
        } else {
            view = inflater.inflate(R.layout.list_row_profile_edit, parent, false);
            profileDetailView = view.findViewById(R.id.profile_detail_view);
            checkImageView = view.findViewById(R.id.check_image_view);
            TargetProfileItem item = getItem(position);
            profileDetailView.setProfile(item.getParam());
            // With mode 0, an item whose isSelected() is true gets btn_onoff_on, and otherwise
            // btn_onoff_off.
            if (mode == 0) {
                if (item.isSelected()) {
                    checkImageView.setImageResource(R.drawable.btn_onoff_on);
                } else {
                    checkImageView.setImageResource(R.drawable.btn_onoff_off);
                }
            }
            else {
                checkImageView.setImageResource(R.drawable.icon_pen);
            }
        }

        return view;
    }
}
