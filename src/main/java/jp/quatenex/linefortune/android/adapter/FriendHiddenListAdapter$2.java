/*
 * Success listener for a next-page request: it parses the response into an LFApiResponse using the
 * type from $2$1, appends its FriendHiddenListResult through addResults, then clears the adapter's
 * loading flag.
 */
package jp.quatenex.linefortune.android.adapter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class FriendHiddenListAdapter$2  extends LFApiListener{
   final FriendHiddenListAdapter  adapter;

   FriendHiddenListAdapter$2(FriendHiddenListAdapter adapter, BaseActivity activity){
     super(activity);
     this.adapter = adapter;
   }

   @Override
   public final void handleResponse(JSONObject response) {
     Type type = new FriendHiddenListAdapter$2$1(this).getType();
     LFApiResponse result = (LFApiResponse) new Gson().fromJson(response.toString(), type);
     this.adapter.addResults((FriendHiddenListResult)result.result);
     // Cleared only here and in $3, so no further page is requested until this one has been added.
     this.adapter.loading = false;
   }

 }
