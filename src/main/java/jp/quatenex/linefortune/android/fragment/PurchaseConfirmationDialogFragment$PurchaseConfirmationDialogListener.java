/*
 * Host callback that receives paid_item_id after a successful purchase.
 */
package jp.quatenex.linefortune.android.fragment;

public interface PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener {
    void successPurchase(String paidItemId);
}
