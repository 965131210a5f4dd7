/*
 * Error listener for the unhide request: it reports the error through handleDefaultError and makes
 * the tapped button clickable again so the user can retry.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

class FriendHiddenListAdapter$5  extends LFApiErrorListener{
   final FriendHiddenListAdapter  adapter;
   final View view;

   FriendHiddenListAdapter$5(FriendHiddenListAdapter adapter, BaseActivity activity, View view){
     super(activity);
     this.adapter = adapter;
     this.view = view;
   }

   @Override
   public final void handleError(VolleyError error) {
     handleDefaultError(error);
     this.view.setClickable(true);
   }

 }
