/*
 * Keeps a row's bound views so getView can rebind without lookups. ButterKnife.inject must run
 * first, since the fields stay null until it fills them; the first click tags are then set, and
 * getView overwrites them on every bind.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.adapter.BaseViewHolder;
import jp.quatenex.linefortune.android.view.ProfileDetailView;

class TargetProfileOnForumAdapter$ViewHolder extends BaseViewHolder {

	ProfileDetailView profileView;

	TextView missingMessage;

	ImageView checkIcon;

	ViewGroup container;


	public TargetProfileOnForumAdapter$ViewHolder(View view, int pos, ViewGroup parent)
	{
		ButterKnife.inject(this, view);
		checkIcon.setTag(new TargetProfileOnForumAdapter$Tag(2, pos, (ListView)parent));
		container.setTag(new TargetProfileOnForumAdapter$Tag(1, pos, (ListView)parent));
	}

	public static void handleItemClick(View view)
	{
		TargetProfileOnForumAdapter$Tag tag = (TargetProfileOnForumAdapter$Tag)view.getTag();
		// For example, a check-icon tap at row 3 calls performItemClick(view, 3, 2).
		tag.listView.performItemClick(view, tag.position, tag.clickType);
	}
}
