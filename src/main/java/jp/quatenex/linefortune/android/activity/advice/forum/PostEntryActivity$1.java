/*
 * Handles a successful coin balance request from onPostButtonClick. It reads the total balance and
 * opens the purchase confirmation dialog with the entry price and that balance. The dialog is kept
 * in mPurchaseConfirmationDialog so that a later price mismatch error can dismiss it.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.support.v4.app.FragmentTransaction;

import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class PostEntryActivity$1 implements Session.ResponseListener
{

    final PostEntryActivity activity;

    PostEntryActivity$1(PostEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Session session, Response response)
    {
        int balance = response.getResult(MemberCoinBalanceResult.class).coin.total;
        // 確認ダイアログ表示
        activity.mPurchaseConfirmationDialog = PurchaseConfirmationDialogFragment.newInstance(activity.mEntryPack.price, balance);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(activity.mPurchaseConfirmationDialog, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment");
        // commitAllowingStateLoss lets the dialog be added even when the response arrives after
        // the activity's state was saved.
        transaction.commitAllowingStateLoss();
    }
}
