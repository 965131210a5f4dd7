/*
 * Error listener for the purchase request; it picks one of three ways to report the failure.
 */
package jp.quatenex.linefortune.android.fragment;

import android.support.v4.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.util.FortuneUtils;

class PurchaseConfirmationDialogFragment$5 extends LFApiErrorListener {
    final PurchaseConfirmationDialogFragment fragment;

    PurchaseConfirmationDialogFragment$5(PurchaseConfirmationDialogFragment dialogFragment,
                                         BaseActivity activity) {
        super(activity);
        fragment = dialogFragment;
    }

    @Override
    public final void handleError(VolleyError error) {
        // With no HTTP response at all, for example a connection failure, FortuneUtils.showError
        // reports it and the dialog stays open.
        if (error.networkResponse == null) {
            FortuneUtils.showError(fragment.mActivity, null, error);
        } else {
            // The body is decoded with the platform default charset before Gson parses it as
            // LFApiErrorResponse.
            String json = new String(error.networkResponse.data);
            LFApiErrorResponse errorResponse = new Gson().fromJson(json, LFApiErrorResponse.class);
            // Only this error code closes the confirmation dialog and shows the server's
            // error_message in an AlertDialogFragment with a single OK button. Any other code gets
            // the inherited showErrorToast and leaves the dialog open for another try.
            if (errorResponse.status.error_code == 40007) {
                // Show the server's error message in an alert dialog.
                fragment.dismiss();
                AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(null,
                        errorResponse.status.error_message, fragment.getString(R.string.alert_dialog_ok), null);
                FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
                ft.add(alertDialog, null);
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                // commitAllowingStateLoss lets the alert be added even if the host has already
                // saved its state; the alert is then lost on restore.
                ft.commitAllowingStateLoss();
            } else {
                showErrorToast(error);
            }
        }
    }
}
