/*
 * The member's paid items (opened by the member route /paid_item/list): a list filled page by page
 * from the paid-item list request, the next page asked for when the last row shows. A tap opens the
 * item's result.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.widget.ArrayAdapter;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.MemberPaidItemListAdapter;
import jp.quatenex.linefortune.android.model.LFPaidItem;
import jp.quatenex.linefortune.android.model.result.MemberPaidItemListResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;

public class MemberPaidItemListActivity extends MemberPagedListActivity<LFPaidItem> {

    @Override
    protected ArrayAdapter<LFPaidItem> createAdapter() {
        return new MemberPaidItemListAdapter(this);
    }

    @Override
    protected PageableSession createSession() {
        return FortuneClient.memberPaidItemList();
    }

    @Override
    protected List<LFPaidItem> rowsOf(Response response) {
        return response.getResult(MemberPaidItemListResult.class).paid_items;
    }

    @Override
    protected String urlOf(LFPaidItem item) {
        return item.item == null ? null : item.item.result_url;
    }

    @Override
    protected int title() {
        return R.string.old_mypage_paid_item;
    }
}
