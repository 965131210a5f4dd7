/*
 * Error listener for a next-page request: it clears the loading flag so a later getView near the
 * end can try again, then passes the error to handleDefaultError.
 */
package jp.quatenex.linefortune.android.adapter;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;

class FriendHiddenListAdapter$3  extends LFApiErrorListener{
   final FriendHiddenListAdapter  adapter;

   FriendHiddenListAdapter$3(FriendHiddenListAdapter adapter, BaseActivity activity){
     super(activity);
     this.adapter = adapter;
   }

   @Override
   public final void handleError(VolleyError error) {
     this.adapter.loading = false;
     handleDefaultError(error);
   }

 }
