/*
 * Handles the main button in Charge mode: it closes the dialog and opens CoinChargeActivity.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.Intent;
import android.view.View;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.mypage.CoinChargeActivity;

class PurchaseConfirmationDialogFragment$2 implements android.view.View.OnClickListener {
    final PurchaseConfirmationDialogFragment fragment;

    PurchaseConfirmationDialogFragment$2(PurchaseConfirmationDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();

        Intent intent = new Intent(fragment.mActivity, CoinChargeActivity.class);
        // The result goes to the host activity's onActivityResult with
        // LFIntent.TransitionType.MODAL as the request code, not to this fragment.
        fragment.mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
}
