/*
 * Base of the member's paged list screens: a list filled page by page from the screen's pageable
 * request, the next page asked for when the last row shows; a tap opens the row's URL.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public abstract class MemberPagedListActivity<T> extends BaseActivity implements Session.ResponseListener,
        Session.ErrorResponseListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    ListView mListView;
    private ArrayAdapter<T> mRows;
    private PageableSession mSession;

    protected abstract ArrayAdapter<T> createAdapter();

    protected abstract PageableSession createSession();

    /** The rows of one page of the response. */
    protected abstract List<T> rowsOf(Response response);

    /** The URL that a tap on the row opens, or null. */
    protected abstract String urlOf(T item);

    /** The screen's title. */
    protected abstract int title();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = setListContent(this, title());
        mRows = createAdapter();
        mListView.setAdapter(mRows);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
        mSession = createSession();
        mSession.attachActivity(this);
        mSession.execute(this, this);
    }

    /** Sets the screen's content to its title bar over a container (R.id.mContainer) holding one ListView, and returns the list. */
    static ListView setListContent(BaseActivity activity, int title) {
        activity.setContentView(R.layout.activity_member_paged_list);
        ((ActivityTitleView) activity.findViewById(R.id.member_paged_list_title)).setTitle(activity.getString(title));
        return (ListView) activity.findViewById(R.id.member_paged_list);
    }

    @Override
    public void onResponse(Session session, Response response) {
        List<T> rows = rowsOf(response);
        if (((PageableSession) session).isFirstPage()) {
            mRows.clear();
        }
        if (rows != null) {
            for (T item : rows) {
                mRows.add(item);
            }
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(this, status, error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        T item = mRows.getItem(position);
        String url = item == null ? null : urlOf(item);
        if (url != null) {
            startActivityForResult(url, LFIntent.TransitionType.MODAL);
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
