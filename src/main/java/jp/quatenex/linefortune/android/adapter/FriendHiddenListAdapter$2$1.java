/*
 * TypeToken subclass whose b() result is the Type that FriendHiddenListAdapter$2 passes to Gson
 * for LFApiResponse<FriendHiddenListResult>.
 */
package jp.quatenex.linefortune.android.adapter;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;

class FriendHiddenListAdapter$2$1  extends TypeToken<LFApiResponse<FriendHiddenListResult>> {
   final FriendHiddenListAdapter$2  outer;

   FriendHiddenListAdapter$2$1(FriendHiddenListAdapter$2 outer){
     this.outer = outer;
   }

 }
