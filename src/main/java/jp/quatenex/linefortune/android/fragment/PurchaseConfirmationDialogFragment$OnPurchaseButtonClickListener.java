/*
 * Host callback for purchase clicks that come without an endpoint and item code.
 */
package jp.quatenex.linefortune.android.fragment;

public interface PurchaseConfirmationDialogFragment$OnPurchaseButtonClickListener {
    void onClickPurchaseButton();
}
