/*
 * Takes the coin balance that onPurchase requests for an unpaid required item and opens the
 * purchase confirmation dialog with that item, the coin total and the psychology theme. The dialog
 * is shown under a fixed tag, and the tag is checked first, so a second balance response, such as
 * one from a repeated tap, does not stack another dialog.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.model.LFFlowchartItem;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class FlowchartItemDetailActivity$1 implements Session.ResponseListener
  {
    final FlowchartItemDetailActivity activity;
    final LFFlowchartItem item;

    FlowchartItemDetailActivity$1(FlowchartItemDetailActivity activity, LFFlowchartItem item)
    {
      this.activity = activity;
      this.item = item;
    }

    @Override
    public void onResponse(Session session, Response response)
    {
      int total = response.getResult(MemberCoinBalanceResult.class).coin.total;
     if(!FragmentUtils.hasFragment(activity, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment")){
        PurchaseConfirmationDialogFragment dlg = PurchaseConfirmationDialogFragment.newInstance(item, total, TitleBarActivity.ThemeType.PSYCHOLOGY);
        FragmentUtils.showDialogWithTag(activity.getSupportFragmentManager(), dlg, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment");
      }
    }
  }
