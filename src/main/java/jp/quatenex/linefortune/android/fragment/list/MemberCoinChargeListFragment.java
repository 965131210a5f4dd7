/*
 * Shows a paged list of coin charge records. onActivityCreated creates the first-page session and
 * requests it, but only when no adapter exists yet. Each response finishes its session, moves
 * mSession on to the next page, and then either builds the adapter from that first batch or
 * appends to it. requestListData always asks for whatever page mSession currently points to.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.MemberCoinChargeListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCoinCharge;
import jp.quatenex.linefortune.android.model.result.MemberCoinChargeListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class MemberCoinChargeListFragment extends AbstractListFragment implements Session.ErrorResponseListener, Session.ResponseListener {

	private MemberCoinChargeListAdapter mListAdapter;
	private PageableSession mSession;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null adapter means no page has arrived yet, so the session is built and page one
		// requested; otherwise the existing rows are kept and only the empty-view text is set
		// again.
		if (mListAdapter == null) {
			mSession = FortuneClient.memberCoinChargeList();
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
		// Ignores responses that arrive after the fragment is detached, when getActivity would
		// return null.
		if (isAdded()) {
			session.finish();
			// Advancing before the rows are built means the next requestListData fetches the
			// following page, e.g. after page one it asks for page two.
			mSession = mSession.nextPage();

			List<LFCoinCharge> list = response.getResult(MemberCoinChargeListResult.class).charges;

			// The first batch seeds the adapter, and later batches are appended item by item.
			if (mListAdapter == null) {
				mListAdapter = new MemberCoinChargeListAdapter(getActivity(), list);
				setEmptyView(R.string.no_history);
				setListAdapter(mListAdapter);
				showContentView();
			} else {
				for (LFCoinCharge item : list)
					mListAdapter.add(item);
			}
		}
	}

	@Override
	public void requestListData() {
		// Does nothing until onActivityCreated has created the session.
		if (mSession != null)
			mSession.request(this, this);
	}
}
