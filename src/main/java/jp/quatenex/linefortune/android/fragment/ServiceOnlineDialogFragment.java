/*
 * Builds an alert that either tells the user the named service is already on, with only OK, or
 * offers to turn it on, with Settings and Cancel. A flag stored in the arguments makes the
 * positive button act only in the second case.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import jp.quatenex.linefortune.android.R;

/**
 * Popup to inform that a service is already enabled, or to ask to enable it.
 * 
 */
public class ServiceOnlineDialogFragment extends AlertDialogFragment {

    /**
     * Stored with the base class's arguments so the mode survives dialog recreation.
     */
    private static final String ALREADY_ENABLED = "already_enabled";

    /**
     * The title is inserted into the message string; enable selects the informational version.
     */
    public static ServiceOnlineDialogFragment newInstance(Context context, boolean enable, String title) {
        ServiceOnlineDialogFragment instance = new ServiceOnlineDialogFragment();
        Bundle bundle = null;
        if (enable) {
            bundle = AlertDialogFragment.setArgments(null, context.getString(R.string.target_profile_favorite_service_already_enabled, title), context.getString(R.string.alert_ok), null);
        } else {
            bundle = AlertDialogFragment.setArgments(null, context.getString(R.string.target_profile_favorite_service_enable, title), context.getString(R.string.setting), context.getString(R.string.common_cancel));
        }
        bundle.putBoolean(ALREADY_ENABLED, enable);

        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onPositiveButtonClick(DialogInterface dialog, int which) {
        // In the already-enabled case, the base class's positive handling is skipped, so OK does
        // nothing beyond what the dialog itself does.
        if (getArguments().getBoolean(ALREADY_ENABLED) == false) {
            super.onPositiveButtonClick(dialog, which);
        }
    }
}
