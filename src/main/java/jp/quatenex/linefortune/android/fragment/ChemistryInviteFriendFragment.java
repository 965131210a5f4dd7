/*
 * Lists the user's friends who are not app users, loaded from the server once the host activity is
 * created. onCreateView builds the action bar, the ListView with its adapter, and an empty view.
 * onActivityCreated then requests page 1 of non-user friends, and the response replaces the
 * adapter's rows. Because onCreateView runs before onActivityCreated, the adapter already exists
 * when the response arrives.
 */
package jp.quatenex.linefortune.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.ChemistryInviteFriendListAdapter;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendNonUserListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class ChemistryInviteFriendFragment extends Fragment {
    public static final String TAG = "ChemistryInviteFriendFragment";

    private ListView mListView;
    ChemistryInviteFriendListAdapter mListAdapter;
    /**
     * Holds the most recent parsed server result; each successful response overwrites it.
     */
    FriendNonUserListResult mResult;

    public static ChemistryInviteFriendFragment newInstance() {
        return new ChemistryInviteFriendFragment();
    }

    /**
     * Fetches page 1 of non-user friends. Success replaces the list contents, and failure only
     * shows an error toast through the error listener.
     */
    private void requestChemistryItemResultList() {
        // The host must be a BaseActivity, because both listeners are built with it; a different
        // host would make this cast throw.
        BaseActivity activity = (BaseActivity) getActivity();
        LFApiListener listener = new LFApiListener(activity) {
            @Override
            public final void handleResponse(JSONObject response) {
                Gson gson = new Gson();
                Type type = new TypeToken<LFApiResponse<FriendNonUserListResult>>() {
                }.getType();
                LFApiResponse<FriendNonUserListResult> result = gson.fromJson(response.toString(),type);
                mResult = result.result;
                // The rows are cleared before appending, so a repeated request replaces the list
                // instead of adding the same friends twice.
                mListAdapter.clear();
                mListAdapter.appendFriends(mResult);
            }
        };

        LFApiErrorListener errorListener = new LFApiErrorListener(activity) {
            @Override
            public final void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };
        // Only the first page is ever requested; nothing in this fragment asks for later pages.
        LFApiClient.getInstance()
                .getNonUserFriends(1, listener, errorListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent here rather than in onCreateView so that getActivity() is attached
        // and the adapter has already been created.
        requestChemistryItemResultList();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is ignored: entering always slides in from the right and leaving always slides
        // out to the right.
        int animId = enter ? R.anim.page_in_from_right : R.anim.page_out_to_right;
        return AnimationUtils.loadAnimation(getActivity(), animId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_chemistry_invite_friend, null);

        View actionbarLayout = view.findViewById(R.id.actionbar_layout);
        TextView actionbarTitle = view.findViewById(R.id.actionbar_title_txt);
        Button actionbarRightBtn = view.findViewById(R.id.actionbar_right_btn);
        View actionbarBottomLine = view.findViewById(R.id.actionbar_bottom_line);

        actionbarLayout.setBackgroundColor(getResources().getColor(R.color.action_bar_bg_color));
        actionbarTitle.setText(R.string.chemistry_invite_friend_title);
        actionbarRightBtn.setTextColor(getResources().getColor(R.color.action_bar_btn_text_color));
        // The right-hand action-bar button is labelled as back and simply pops this fragment.
        actionbarRightBtn.setText(R.string.action_bar_back);
        actionbarRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        actionbarBottomLine.setBackgroundResource(R.drawable.action_bar_bottom_line);

        mListView = view.findViewById(R.id.chemistry_invite_friend_listview);
        mListAdapter = new ChemistryInviteFriendListAdapter(getActivity());
        mListView.setAdapter(mListAdapter);

        View nonFriendView = view.findViewById(R.id.chemistry_invite_friend_non_friend);
        // The ListView shows this view whenever the adapter is empty, which covers both the time
        // before the response arrives and a response with no friends.
        mListView.setEmptyView(nonFriendView);

        return view;
    }
}
