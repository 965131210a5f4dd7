/*
 * Success listener for unhiding a friend: instead of removing the row locally, it fetches the
 * whole hidden list again and passes the tapped button on to $6 and $7 so that either one can
 * re-enable it.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class FriendHiddenListAdapter$4  extends LFApiListener{
   final FriendHiddenListAdapter  adapter;
   final View view;

   FriendHiddenListAdapter$4(FriendHiddenListAdapter adapter, BaseActivity activity, View view){
     super(activity);
     this.adapter = adapter;
     this.view = view;
   }

   @Override
   public final void handleResponse(JSONObject response) {
     FriendHiddenListAdapter$6 successListener
     = new FriendHiddenListAdapter$6(adapter, adapter.activity, view);
     FriendHiddenListAdapter$7 errorListener
     = new FriendHiddenListAdapter$7(adapter, adapter.activity, view);
     // The button stays disabled until this second request finishes.
     LFApiClient.getInstance().getFriendHiddenList(successListener, errorListener);
   }

 }
