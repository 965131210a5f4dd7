/*
 * Caches the name and icon views of one friend row.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.TextView;

import jp.quatenex.linefortune.android.view.CustomNetworkImageView;

class ShareFriendListAdapter$ViewHolder
{
    TextView nameView;
    CustomNetworkImageView iconView;
}
