/*
 * Carries what a click needs to be replayed as a list item click: position, owning ListView and
 * click type.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.widget.ListView;

class TargetProfileOnForumAdapter$Tag {
	// 1: row container, 2: check icon; passed on as the item click id
	int clickType;
	int position;
	ListView listView;

	public TargetProfileOnForumAdapter$Tag(int clickType, int position, ListView listView)
	{
		this.clickType = clickType;
		this.position = position;
		this.listView = listView;
	}
}
