/*
 * The member's favourite services (opened by the member route /favorite/service/list): a list
 * filled page by page from the favourite service list request, the next page asked for when the last
 * row shows. The adapter's rows open the services and take them off the favourites.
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
import jp.quatenex.linefortune.android.adapter.MemberFavoriteServiceListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.result.MemberFavoriteServiceListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class MemberFavoriteServiceListActivity extends BaseActivity implements Session.ResponseListener,
        Session.ErrorResponseListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    ListView mListView;
    MemberFavoriteServiceListAdapter mAdapter;
    private PageableSession mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mContainer);
        mListView = new ListView(this);
        container.addView(mListView);
        setContentView(container);
        mAdapter = new MemberFavoriteServiceListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        mSession = FortuneClient.favoriteServiceList();
        mSession.attachActivity(this);
        mSession.execute(this, this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        MemberFavoriteServiceListResult result = response.getResult(MemberFavoriteServiceListResult.class);
        if (((PageableSession) session).isFirstPage()) {
            mAdapter.clear();
        }
        if (result.items != null) {
            for (LFItemMinimum item : result.items) {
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
        LFItemMinimum item = mAdapter.getItem(position);
        if (item != null && item.detail_url != null) {
            startActivityForResult(item.detail_url, LFIntent.TransitionType.MODAL);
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
