/*
 * Builds the rows of a forum target list, where each row shows a profile, any required info it
 * still lacks and a check icon. getView reuses rows through a view holder, then validates the
 * item's member params against the shared requiredParam to pick the message and icon. Taps on the
 * icon or the row are replayed on the parent ListView as item clicks, with the click type as the
 * item id, so the list's listener can tell the two apart. The parent must be a ListView, since
 * tags cast it.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.adapter.SelectableArrayAdapter;
import jp.quatenex.linefortune.android.concern.ProfileRequireValidator;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.util.StringUtils;

public class TargetProfileOnForumAdapter extends SelectableArrayAdapter<TargetProfileItem> implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Shared by every row: both the validator and the profile view check the item against it.
     */
    private LFRequiredParam requiredParam;

    public TargetProfileOnForumAdapter(Context context, LFRequiredParam requiredParam, List<TargetProfileItem> objects) {
        super(context, objects);
        inflater = LayoutInflater.from(context);
        this.requiredParam = requiredParam;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_target_profile_in_forum, parent, false);
            // The holder constructor binds the views and sets first tags; later binds reuse it
            // from the row's tag.
            convertView.setTag(new TargetProfileOnForumAdapter$ViewHolder(convertView, position, parent));
        }

        TargetProfileOnForumAdapter$ViewHolder holder = (TargetProfileOnForumAdapter$ViewHolder) convertView.getTag();

        // Rows are recycled, so the click tags must point at the current position
        holder.checkIcon.setTag(new TargetProfileOnForumAdapter$Tag(2, position, (ListView) parent));
        holder.container.setTag(new TargetProfileOnForumAdapter$Tag(1, position, (ListView) parent));

        LFTargetMemberParam targetMemberParam = getItem(position).getParam().toTargetMemberParam();
        // Decides, per row, whether the profile meets requiredParam and which info is missing.
        ProfileRequireValidator validator = new ProfileRequireValidator(targetMemberParam, requiredParam);

        if (validator.hasMissingInfo()) {
            // Missing items are joined with an ideographic comma and placed into the format string
            // as one line.
            String messageText = getContext().getString(R.string.forum_item_missing_info, StringUtils.join(validator.getMissingMessages(getContext()), "\u3001"));
            holder.missingMessage.setText(messageText);
            holder.missingMessage.setVisibility(View.VISIBLE);
            // With missing info the add icon always wins, so selection state is not shown for this
            // row.
            holder.checkIcon.setImageResource(R.drawable.icon_add_target_forum);
        } else {
            holder.missingMessage.setVisibility(View.GONE);
            // Selection only matters once the profile is complete; isSelected comes from
            // SelectableArrayAdapter.
            if (isSelected(position)) {
                holder.checkIcon.setImageResource(R.drawable.icon_check_on);
            } else {
                holder.checkIcon.setImageResource(R.drawable.icon_check_off);
            }
        }

        holder.profileView.setProfile(targetMemberParam, requiredParam);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        TargetProfileOnForumAdapter$Tag tag = (TargetProfileOnForumAdapter$Tag) v.getTag();
        // Click type becomes the item id, so listeners read 2 for the icon and 1 for the row.
        tag.listView.performItemClick(v, tag.position, tag.clickType);
    }
}
