/*
 * Shows a paged list of coin payment records in the same way as the charge list. The first
 * activity creation starts a session and requests page one. Every response closes its session,
 * advances mSession to the next page, and either creates the adapter from the batch or appends to
 * the existing one. Later requestListData calls fetch the page that mSession points to at that
 * moment.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.MemberCoinUseListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCoinPayment;
import jp.quatenex.linefortune.android.model.result.MemberCoinUseListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class MemberCoinUseListFragment extends AbstractListFragment implements Session.ErrorResponseListener, Session.ResponseListener {

	private MemberCoinUseListAdapter mListAdapter;
	private PageableSession mSession;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter doubles as a loaded flag: when it already exists, no new session or request
		// is made and the rows already shown are kept.
		if (mListAdapter == null) {
			mSession = FortuneClient.memberCoinUseList();
			mSession.setActivity(getActivity());
			mSession.setTheme(getActivity(), ThemeType.HOME);
			requestListData();
		} else {
			setEmptyView(R.string.no_history);
		}

		setListShown(true);

		getListView().setOnScrollListener(this);
		getListView().setDivider(new ColorDrawable(0xff253166));
		getListView().setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.list_divider_height));
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError volleyError) {
		FortuneUtils.showError(getActivity(), status, volleyError);
	}

	@Override
	public void onResponse(Session session, Response response) {
		// Guards against late responses once the fragment is no longer attached to an activity.
		if (isAdded()) {
			session.finish();
			// The advance uses the field rather than the session passed in, so the next request
			// continues from the latest page.
			mSession = mSession.nextPage();

			List<LFCoinPayment> list = response.getResult(MemberCoinUseListResult.class).payments;

			// An empty first batch still creates the adapter, so the no_history empty view is
			// shown.
			if (mListAdapter == null) {
				mListAdapter = new MemberCoinUseListAdapter(getActivity(), list);
				setEmptyView(R.string.no_history);
				setListAdapter(mListAdapter);
				showContentView();
			} else {
				for (LFCoinPayment item : list)
					mListAdapter.add(item);
			}
		}
	}

	@Override
	public void requestListData() {
		// A null session, before onActivityCreated has run, makes this a no-op.
		if (mSession != null)
			mSession.request(this, this);
	}
}
