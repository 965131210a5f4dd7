/*
 * Shows a paged list of buyable items. onCreate creates a pageable session from FortuneClient,
 * binds it to this activity's lifecycle with a silencer, gives it and a fresh adapter to the list
 * view, and starts the first load with this activity as the response listener. Each response turns
 * the buyable menu's contents into minimal CP items appended to the adapter. The title is taken
 * from the menu name only on the first page. reloadContent loads again through the same session.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFRecommendationContent;
import jp.quatenex.linefortune.android.model.result.CpItemBuyableMenuListResult;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class CpBuyableItemListActivity extends BaseActivity implements Session.ResponseListener {

    ActivityTitleView mActivityTitleView;
    AutoPageableListView mListView;

    private CpItemListAdapter mAdapter;
    private PageableSession mSession;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cp_item_list);
        // Must follow setContentView so the injected view fields exist before mListView and
        // mActivityTitleView are used below.
        ButterKnife.inject(this);

        mSession = FortuneClient.cpItemBuyableMenusList();
        mSession.setActivity((FragmentActivity) this);
        // The silencer is built for the cp_button_container content id.
        mSession.setSilencer(ActivityElementsSilencer.createWithContentId(this, R.id.cp_button_container));
        mSession.attachLifecycle((FragmentActivity) this);

        mAdapter = new CpItemListAdapter(this);
        // The list view receives the session as well as the adapter, so both must be ready before
        // the load starts.
        mListView.setAdapterAndSession(mAdapter, mSession);
        mSession.load(this);
	}

    @Override
    public void onResponse(Session session, Response response) {
        LFRecommendation buyableMenu = response.getResult(CpItemBuyableMenuListResult.class).buyable_menu;
        for (LFRecommendationContent content : buyableMenu.contents) {
            // Items are appended in response order, so each page extends the list rather than
            // replacing it.
            mAdapter.add(content.toLFCpItemMinimum());
        }
        // Later pages carry the same menu, so the title is set once on the first page and not
        // rewritten on each page.
        if (mSession.isFirstPage()) mActivityTitleView.setTitle(buyableMenu.name);
    }

    @Override
    public void reloadContent() {
        mSession.load(this);
    }
}
