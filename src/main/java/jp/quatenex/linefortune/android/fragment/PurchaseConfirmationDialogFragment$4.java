/*
 * Success listener for the purchase request. It closes the dialog, parses the reply and passes
 * paid_item_id to the host's PurchaseConfirmationDialogListener.
 */
package jp.quatenex.linefortune.android.fragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.ItemBuyResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class PurchaseConfirmationDialogFragment$4 extends LFApiListener {
    final PurchaseConfirmationDialogFragment fragment;

    PurchaseConfirmationDialogFragment$4(PurchaseConfirmationDialogFragment dialogFragment,
                                         BaseActivity activity) {
        super(activity);
        fragment = dialogFragment;
    }

    @Override
    public final void handleResponse(JSONObject response) {
        // The dialog is dismissed before parsing, so it closes even if the reply can't be read.
        fragment.dismiss();
        Type type = new PurchaseConfirmationDialogFragment$4$1(this).getType();
        // The JSONObject is turned back into text because Gson reads JSON strings, not org.json
        // objects.
        LFApiResponse<ItemBuyResult> apiResponse = new Gson().fromJson(response.toString(), type);
        // Without a listener the purchase has still gone through, but the host is never told the
        // paid item id.
        if (fragment.mListener != null) {
            fragment.mListener.successPurchase(apiResponse.result.paid_item_id);
        }
    }
}
