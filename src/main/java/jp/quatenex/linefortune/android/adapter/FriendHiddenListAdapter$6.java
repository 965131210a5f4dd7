/*
 * Success listener for the full hidden-list reload after an unhide: it parses the response with
 * the type from $6$1, replaces the adapter's contents with the returned page and re-enables the
 * tapped button.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class FriendHiddenListAdapter$6  extends LFApiListener{
   final FriendHiddenListAdapter  adapter;
   final View view;

   FriendHiddenListAdapter$6(FriendHiddenListAdapter adapter, BaseActivity activity, View view){
     super(activity);
     this.adapter = adapter;
     this.view = view;
   }

   @Override
   public final void handleResponse(JSONObject response) {
     Type type = new FriendHiddenListAdapter$6$1(this).getType();
     LFApiResponse result = (LFApiResponse) new Gson().fromJson(response.toString(), type);
     // Clearing first keeps the reloaded friends from being appended after the old ones;
     // addResults also replaces the pager, so paging starts over from this response.
     this.adapter.clear();
     this.adapter.addResults((FriendHiddenListResult)result.result);
     this.view.setClickable(true);
   }

 }
