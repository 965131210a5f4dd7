/*
 * The member's favourite services (opened by the member route /favorite/service/list): a list
 * filled page by page from the favourite service list request, the next page asked for when the last
 * row shows. The adapter's rows open the services and take them off the favourites.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.MemberFavoriteServiceListAdapter;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.result.MemberFavoriteServiceListResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;

public class MemberFavoriteServiceListActivity extends MemberPagedListActivity<LFItemMinimum> {

    @Override
    protected ArrayAdapter<LFItemMinimum> createAdapter() {
        return new MemberFavoriteServiceListAdapter(this);
    }

    @Override
    protected PageableSession createSession() {
        return FortuneClient.favoriteServiceList();
    }

    @Override
    protected List<LFItemMinimum> rowsOf(Response response) {
        return response.getResult(MemberFavoriteServiceListResult.class).items;
    }

    @Override
    protected String urlOf(LFItemMinimum item) {
        return item.detail_url;
    }

    @Override
    protected int title() {
        return R.string.old_mypage_favorite_delivery;
    }
}
