/*
 * The member's paid items (opened by the member route /paid_item/list): a list filled page by page
 * from the paid-item list request, the next page asked for when the last row shows. A tap opens the
 * item's result.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.MemberPaidItemListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFPaidItem;
import jp.quatenex.linefortune.android.model.result.MemberPaidItemListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class MemberPaidItemListActivity extends BaseActivity implements Session.ResponseListener,
        Session.ErrorResponseListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    ListView mListView;
    MemberPaidItemListAdapter mAdapter;
    private PageableSession mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mContainer);
        mListView = new ListView(this);
        container.addView(mListView);
        setContentView(container);
        mAdapter = new MemberPaidItemListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        mSession = FortuneClient.memberPaidItemList();
        mSession.attachActivity(this);
        mSession.execute(this, this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        MemberPaidItemListResult result = response.getResult(MemberPaidItemListResult.class);
        if (((PageableSession) session).isFirstPage()) {
            mAdapter.clear();
        }
        if (result.paid_items != null) {
            for (LFPaidItem item : result.paid_items) {
                mAdapter.add(item);
            }
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(this, status, error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LFPaidItem item = mAdapter.getItem(position);
        if (item != null && item.item != null && item.item.result_url != null) {
            startActivityForResult(item.item.result_url, LFIntent.TransitionType.MODAL);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && mSession.hasNext() && !mSession.isLoading()) {
            mSession.next().execute(this, this);
        }
    }

    @Override
    public void reloadContent() {
        mSession.reset();
        mSession.execute(this, this);
    }
}
