/*
 * Holds the four views of one follow-list row; the matching ViewInjector fills it, and the row's
 * tag caches it.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.view.ProfileImageView;

class FollowListAdapter$ViewHolder extends BaseViewHolder {

   ProfileImageView  serviceIcon;
   TextView  serviceName;
   TextView  serviceDescription;
   ImageView  checkIcon;

}
