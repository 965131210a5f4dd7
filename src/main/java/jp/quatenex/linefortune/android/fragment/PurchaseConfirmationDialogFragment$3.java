/*
 * Handles the secondary button. It only dismisses the dialog, with no purchase, no charge and no
 * callback to the host.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

class PurchaseConfirmationDialogFragment$3 implements android.view.View.OnClickListener {
    final PurchaseConfirmationDialogFragment fragment;

    PurchaseConfirmationDialogFragment$3(PurchaseConfirmationDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
