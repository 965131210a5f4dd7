/*
 * Lists the items of one content-provider category, whose id is read from the "category_id"
 * argument (the category counterpart of CpSubCategoryItemListFragment): a paged session for that id
 * fills the shared list, started once while the list is empty.
 */
package jp.quatenex.linefortune.android.fragment;

import android.os.Bundle;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpCategoryItemListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpCategoryItemListFragment extends BaseListFragment implements
		ErrorResponseListener, ResponseListener {

	public static final String TAG = "jp.quatenex.linefortune.android.fragment.CpCategoryItemListFragment";

	private PageableSession mSession;

	private CpItemListAdapter mAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The adapter lives as long as the fragment, so once items have arrived a later call skips
		// restarting the session.
		if (mAdapter.isEmpty()) {
			mListView.setAdapterAndSession(mAdapter, mSession);
			mSession.start(this, this);
		}
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		// No first-page check here, so a failure on any page is shown.
		FortuneUtils.showError(mActivity, status, error);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here rather than on first load, so onActivityCreated can test isEmpty without a
		// null check.
		mAdapter = new CpItemListAdapter(mActivity, new ArrayList<LFCpItemMinimum>());

		// setup session
		ActivityElementsSilencer silencer = new ActivityElementsSilencer(
				mActivity);
		silencer.addContentId(R.id.content_listview_container);
		String categoryId = getArguments().getString("category_id");
		mSession = FortuneClient.cpCategoryItemList(categoryId);
		mSession.setContext(mActivity);
		mSession.setSilencer(silencer);
		mSession.setActivity(mActivity);
	}

	@Override
	public void onResponse(Session session, Response response) {
        // Drops responses that arrive after the fragment was detached, before the adapter is
        // touched.
        if (!isAdded()) {
            return;
        }
		CpCategoryItemListResult categoryItemList = response.getResult(CpCategoryItemListResult.class);
		for (LFCpItemMinimum item : categoryItemList.items) {
			mAdapter.add(item);
		}
	}

}
