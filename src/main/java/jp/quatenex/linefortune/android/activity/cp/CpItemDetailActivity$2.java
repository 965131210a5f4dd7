/*
 * Handles the coin-balance response requested by showPurchaseDialog. It reads the member's total
 * coin count and opens the purchase confirmation dialog for the activity's current item with that
 * amount and the CP theme. A successful purchase then comes back through the activity's
 * successPurchase.
 */
package jp.quatenex.linefortune.android.activity.cp;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class CpItemDetailActivity$2 implements Session.ResponseListener {
  final CpItemDetailActivity activity;

  CpItemDetailActivity$2(CpItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Session s, Response r) {
    MemberCoinBalanceResult json = r.getResult(MemberCoinBalanceResult.class);
    final int currentCoinAmount = json.coin.total;
    // Each purchase tap fetches the balance again, so this tag check keeps a second response from
    // opening another dialog; the same tag is used when the dialog is shown.
    if (!FragmentUtils.hasFragment(this.activity, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment")) {
        PurchaseConfirmationDialogFragment confirmation = PurchaseConfirmationDialogFragment.newInstance(this.activity.mCpItem, currentCoinAmount, TitleBarActivity.ThemeType.CP);
        FragmentUtils.showDialogWithTag(this.activity.getSupportFragmentManager(), confirmation, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment");
    }
  }
}
