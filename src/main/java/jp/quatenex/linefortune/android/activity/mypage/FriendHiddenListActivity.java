/*
 * The friends the member has hidden (opened by the friend route /hidden/list): the first page of
 * the hidden-friend list is fetched here and handed to FriendHiddenListAdapter, which pages on and
 * lets each friend be shown again.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.FriendHiddenListAdapter;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

public class FriendHiddenListActivity extends BaseActivity {

    /**
     * Package-private, like MemberPagedListActivity's list field.
     */
    ListView mListView;
    FriendHiddenListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the member list layout set-up: title bar with the hidden-friend title over one
        // ListView, which is returned.
        mListView = MemberPagedListActivity.setListContent(this, R.string.old_mypage_friend_hide);
        mAdapter = new FriendHiddenListAdapter(this);
        mListView.setAdapter(mAdapter);
        // Only the first page is fetched here; load takes no page number.
        load();
    }

    private void load() {
        LFApiClient.getFriendHiddenList(new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject response) {
                LFApiResponse<FriendHiddenListResult> result = new Gson().fromJson(response.toString(),
                        new TypeToken<LFApiResponse<FriendHiddenListResult>>() { }.getType());
                // Cleared before adding, so a reload replaces the rows instead of appending a
                // second copy.
                mAdapter.clear();
                mAdapter.addResults(result.result);
            }
        }, new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                // On error the adapter keeps whatever rows it had.
                showErrorToast(error);
            }
        });
    }

    @Override
    public void reloadContent() {
        // Refetches the first page, which replaces the current rows through the clear in load.
        load();
    }
}
