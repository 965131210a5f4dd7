/*
 * Handles clicks on the main button in Purchase mode, using the endpoint, item code and price
 * captured when the dialog was built.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

class PurchaseConfirmationDialogFragment$1 implements android.view.View.OnClickListener {
    final PurchaseConfirmationDialogFragment fragment;
    final String endpoint;
    final String itemCode;
    final int price;

    PurchaseConfirmationDialogFragment$1(PurchaseConfirmationDialogFragment dialogFragment,
                                         String endpoint, String itemCode, int price) {
        fragment = dialogFragment;
        this.endpoint = endpoint;
        this.itemCode = itemCode;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // Both values are needed to call the API; the price-only factory leaves both null. In that
        // case the host activity handles the click, and nothing happens if it doesn't implement
        // OnPurchaseButtonClickListener.
        if (endpoint != null && itemCode != null) {
            fragment.requestBuyItem(endpoint, itemCode, price);
        } else {
            if (fragment.mActivity instanceof PurchaseConfirmationDialogFragment$OnPurchaseButtonClickListener) {
                ((PurchaseConfirmationDialogFragment$OnPurchaseButtonClickListener) fragment.mActivity)
                    .onClickPurchaseButton();
            }
        }
    }
}
