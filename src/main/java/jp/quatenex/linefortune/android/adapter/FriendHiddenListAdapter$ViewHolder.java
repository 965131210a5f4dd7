/*
 * Caches a hidden-friend row's thumbnail, name and action button, which getView finds once by id
 * and stores in the row's tag; it also keeps the owning adapter.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.Button;
import android.widget.TextView;

import jp.quatenex.linefortune.android.view.CustomNetworkImageView;

public class FriendHiddenListAdapter$ViewHolder {

   public  CustomNetworkImageView  thumbnailView;
   public  TextView  nameView;
   public  Button  actionButton;
   final   FriendHiddenListAdapter  adapter;

   public FriendHiddenListAdapter$ViewHolder(FriendHiddenListAdapter adapter){
     this.adapter = adapter;
   }

 }
