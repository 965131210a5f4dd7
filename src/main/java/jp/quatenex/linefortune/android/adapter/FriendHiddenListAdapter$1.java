/*
 * Click handler for a hidden friend's button: it tracks the tap, disables the button and asks the
 * server to unhide that one friend id. On success $4 reloads the list, and on failure $5
 * re-enables the button.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.network.LFApiClient;

class FriendHiddenListAdapter$1 implements View.OnClickListener {
   final FriendHiddenListAdapter  adapter;
   final int position;
   final LFFriend friend;

   FriendHiddenListAdapter$1(FriendHiddenListAdapter adapter, int position, LFFriend friend){
     this.adapter = adapter;
     this.position = position;
     this.friend = friend;
   }


   @Override
   public void onClick(View view) {
     GA.trackEvent(adapter.activity, Category.SHOW, Action.TAP);
       // Disabled before the request so repeated taps don't send it again; both error paths turn
       // it back on.
       view.setClickable(false);

       FriendHiddenListAdapter$4 successListener = new FriendHiddenListAdapter$4(adapter, adapter.activity, view);
       FriendHiddenListAdapter$5 errorListener = new FriendHiddenListAdapter$5(adapter, adapter.activity, view);
       LFApiClient.getInstance().removeHiddenFriends(new String[] { friend.id }, successListener, errorListener);
   }
}
