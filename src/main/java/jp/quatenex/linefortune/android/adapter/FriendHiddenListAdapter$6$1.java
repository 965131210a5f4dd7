/*
 * TypeToken subclass whose b() result is the Type that FriendHiddenListAdapter$6 passes to Gson
 * for LFApiResponse<FriendHiddenListResult>.
 */
package jp.quatenex.linefortune.android.adapter;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;

class FriendHiddenListAdapter$6$1  extends TypeToken<LFApiResponse<FriendHiddenListResult>> {
   final FriendHiddenListAdapter$6  outer;

   FriendHiddenListAdapter$6$1(FriendHiddenListAdapter$6 outer){
     this.outer = outer;
   }

 }
