/*
 * A TypeToken subclass that keeps the full generic type LFApiResponse<ItemBuyResult>, so Gson can
 * build the nested result despite type erasure.
 */
package jp.quatenex.linefortune.android.fragment;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.ItemBuyResult;

class PurchaseConfirmationDialogFragment$4$1 extends TypeToken<LFApiResponse<ItemBuyResult>> {
    final PurchaseConfirmationDialogFragment$4 listener;

    PurchaseConfirmationDialogFragment$4$1(PurchaseConfirmationDialogFragment$4 listener) {
        this.listener = listener;
    }
}
