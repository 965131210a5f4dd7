/*
 * Error listener for the hidden-list reload: it reports the error through handleDefaultError and
 * re-enables the tapped button, while the adapter keeps its current rows, including the friend
 * just unhidden.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

class FriendHiddenListAdapter$7  extends LFApiErrorListener{
   final FriendHiddenListAdapter  adapter;
   final View view;

   FriendHiddenListAdapter$7(FriendHiddenListAdapter adapter, BaseActivity activity, View view){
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
